package app.storage;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

@TargetApi(11)
public class HoneycombPlatformHelper extends PlatformHelper {

    @Override
    public final void enableHardwareAcceleration(Activity activity) {
        // Passing the flag as its own mask changes only the hardware acceleration bit.
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    public final void setSoftwareLayer(View view) {
        // A null paint keeps the default layer paint; only this view is affected.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public final void pauseWebView(WebView v) {
        v.onPause();
    }

    @Override
    public final void resumeWebView(WebView v) {
        v.onResume();
    }
}
