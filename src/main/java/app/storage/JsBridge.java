package app.storage;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * The page's "appbrain" object: close() runs the close task on the activity's UI thread.
 */
final class JsBridge {
    final Activity activity;
    final Runnable closeTask;

    JsBridge(Activity activity, Runnable closeTask) {
        this.activity = activity;
        this.closeTask = closeTask;
    }

    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(closeTask);
    }
}
