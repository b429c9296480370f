package n1;

import android.content.Context;

import com.appbrain.core.SdkState;

/**
 * The SDK's init under the name the app calls.
 */
public final class i_2 {
    private i_2() {
    }

    public static void b(Context context) {
        SdkState.init(context);
    }
}
