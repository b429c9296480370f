/*
 * Tests ResponseParser directly on JSON responses, using a ServiceHolder whose executor runs
 * inline. It checks how the server's status and mode map to the result or to a ConsentException,
 * and how operations edit the default preferences.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.Store;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private Result parse(String json) throws Exception {
        ServiceHolder holder = new ServiceHolder(new ExecutorWrapper(Runnable::run),
                new Store(context), new ConsentInfoStore(context));
        return new ResponseParser(holder, new ServerResponse(new JSONObject(json))).parse();
    }

    /**
     * Returns the FormError code of the ConsentException thrown; if parse returns normally, the
     * test fails.
     */
    private int errorCode(String json) throws Exception {
        try {
            parse(json);
        } catch (ConsentException e) {
            return e.toFormError().code;
        }
        fail("no error for " + json);
        return 0;
    }

    @Test
    public void mapsStatusAndMode() throws Exception {
        // Each pair is a server status and the expected result status: 2 to 4 give 3, 5 gives 2, 6
        // gives 1.
        int[][] statuses = {{2, 3}, {3, 3}, {4, 3}, {5, 2}, {6, 1}};
        for (int[] s : statuses) {
            assertEquals(s[1], parse("{status:" + s[0] + ",mode:2}").status);
        }
        // Mode 2 maps to 3 and mode 3 maps to 2. Mode 4, like status 1 or 7, is rejected with code
        // 1, while status 8 gives code 3.
        assertEquals(3, parse("{status:6,mode:2}").mode);
        assertEquals(2, parse("{status:6,mode:3}").mode);
        assertEquals(1, errorCode("{status:7,mode:2,message:'bad'}"));
        assertEquals(3, errorCode("{status:8,mode:2,message:'no app'}"));
        assertEquals(1, errorCode("{status:1,mode:2}"));
        assertEquals(1, errorCode("{status:6,mode:4}"));
        // Without a body the payload is null; with one, the payload's body is that text.
        assertNull(parse("{status:6,mode:2}").payload);
        assertEquals("page", parse("{status:5,mode:2,body:'page'}").payload.getBody());
        try {
            // A missing status is expected to throw NullPointerException rather than
            // ConsentException.
            parse("{mode:2}");
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void operationsWriteAndClearTheStore() throws Exception {
        SharedPreferences tcf =
                context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        tcf.edit().putString("IABTCF_PurposeConsents", "1").commit();
        // Type 2 writes each entry of the JSON given as key, and type 3 removes the named key.
        parse("{status:5,mode:2,operations:[{type:2,key:'{\"IABTCF_gdprApplies\":1}'},"
                + "{type:3,key:'IABTCF_PurposeConsents'},{type:4,key:'skipped'}]}");
        assertEquals(1, tcf.getInt("IABTCF_gdprApplies", 0));
        assertFalse(tcf.contains("IABTCF_PurposeConsents"));
    }
}
