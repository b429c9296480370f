/*
 * Gets the user agent from WebView settings and the CPU count from the runtime.
 */
package app.storage;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.WebSettings;

@TargetApi(17)
public class UserAgentApi17 extends CommonPlatformHelper {
    @Override
    public final String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable th) {
            // Any failure falls back to the parent class's user agent.
            return super.getUserAgent(context);
        }
    }

    @Override
    public final int getCpuCount() {
        // When this helper is the active PlatformHelper, this count sizes
        // BackgroundTask.THREAD_POOL.
        return Runtime.getRuntime().availableProcessors();
    }
}
