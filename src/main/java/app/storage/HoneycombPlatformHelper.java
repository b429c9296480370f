/*
 * API 11 implementations of the PlatformHelper hooks: the hardware-acceleration window flag,
 * software layers, notifications built with Notification.Builder, and WebView pause and resume.
 */
package app.storage;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

@TargetApi(11)
public class HoneycombPlatformHelper extends PlatformHelper {

    @Override
    public final void enableHardwareAcceleration(Activity activity) {
        // Passing the flag as both value and mask sets only that bit and leaves the other window
        // flags unchanged.
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    public final void setSoftwareLayer(View view) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public final Notification createNotification(Context context, String title, String text,
            PendingIntent pi) {
        // Uses the app icon as the small icon, and auto-cancel removes the notification when it is
        // tapped. The builder comes from the overridable createNotificationBuilder.
        return createNotificationBuilder(context).setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title).setContentText(text).setContentIntent(pi)
                .setAutoCancel(true).build();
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
