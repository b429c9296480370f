package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The consent SDK's key/value store: the app's default preferences (package + "_preferences"),
 * where the IAB TCF keys are read by the app and the ad SDKs.
 */
public final class Store {

    private final SharedPreferences preferences;

    public Store(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
    }

    /**
     * Writes each key of a JSON object; numbers are stored as ints (IABTCF_gdprApplies is read
     * with getInt), everything else as strings.
     */
    public final void write(String values) {
        SharedPreferences.Editor editor = preferences.edit();
        try {
            JSONObject json = new JSONObject(values);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.get(key);
                if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else {
                    editor.putString(key, value.toString());
                }
            }
        } catch (JSONException e) {
            Log.w("UserMessagingPlatform", "Invalid write: " + values);
            return;
        }
        editor.apply();
    }

    public final void clear(String key) {
        preferences.edit().remove(key).apply();
    }
}
