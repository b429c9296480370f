/*
 * Targets API 26, where notifications go through channels. The builder and the channel both use
 * the same fixed channel id, so createNotificationChannel must run before notifications built here
 * are posted.
 */
package app.storage;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

@TargetApi(26)
public class DeviceInfoApi26 extends DeviceInfoApi20 {
    @Override
    public final Notification.Builder createNotificationBuilder(Context context) {
        return new Notification.Builder(context, "appbrain_channel");
    }

    @Override
    public final void createNotificationChannel(Context context, String name, String description) {
        // A low importance channel plays no sound.
        NotificationChannel notificationChannel = new NotificationChannel("appbrain_channel", name, NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setDescription(description);
        // The channel is registered through the NotificationManager system service for the given
        // context.
        context.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
    }

    @Override
    public final boolean detectInstantApp(Context context) {
        // The context argument is ignored, and the answer comes from the package manager that
        // AppPackages returns.
        return AppPackages.getPackageManager().isInstantApp();
    }
}
