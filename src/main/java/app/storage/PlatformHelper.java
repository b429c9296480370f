/*
 * Base class that picks a version-specific helper by SDK level and supplies shared defaults. These
 * are a user agent read through WebSettings' hidden constructor with the http.agent property as
 * fallback, screen state from PowerManager, instant-app detection cached in a static field, and a
 * plain Notification.Builder. getInstance is synchronized and creates the helper once.
 */
package app.storage;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.appbrain.core.SdkLog;

import java.lang.reflect.Constructor;

/**
 * Class to compute parts that may differ based on Android platform version.
 * Methods that throw here are implemented by the version-specific subclasses.
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
public class PlatformHelper {
    private static DeviceInfoApi18 instance;
    private static volatile Boolean instantAppCache;

    /**
     * Chooses the subclass by SDK level: 28 and up, 26 to 27, 20 to 25, and everything below.
     * Being synchronized, concurrent first calls create a single instance.
     */
    public static synchronized PlatformHelper getInstance() {
        if (instance == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                instance = new HandlerApi28();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                instance = new DeviceInfoApi26();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                instance = new DeviceInfoApi20();
            } else {
                instance = new DeviceInfoApi18();
            }
        }
        return instance;
    }

    public int getAppFlags() {
        throw null;
    }

    /**
     * Creates a notification.
     */
    public Notification createNotification(Context context, String title, String text,
            PendingIntent pi) {
        throw null;
    }

    public void enableHardwareAcceleration(Activity activity) {
        throw null;
    }

    public void setSoftwareLayer(View view) {
        throw null;
    }

    public void pauseWebView(WebView v) {
        throw null;
    }

    public void resumeWebView(WebView v) {
        throw null;
    }

    /**
     * Looks up the hidden (Context, WebView) constructor and makes it accessible, passing null for
     * the WebView. Any Throwable, including a missing constructor, falls back to the system
     * property, which may itself be null.
     */
    public String getUserAgent(Context context) {
        try {
            // We use the hidden constructor of WebSettings and fall back to the
            // system property http.agent if that fails.
            Constructor<WebSettings> constructor = WebSettings.class
                    .getDeclaredConstructor(new Class[]{Context.class, WebView.class});
            constructor.setAccessible(true);
            try {
                WebSettings settings = constructor.newInstance(new Object[]{context, null});
                return settings.getUserAgentString();
            } finally {
                // Accessibility is reset in finally, whether or not construction succeeds.
                constructor.setAccessible(false);
            }
        } catch (Throwable e) {
        }
        return System.getProperty("http.agent");
    }

    public Handler createHandler(Looper mainLooper) {
        throw null;
    }

    public int getPlayStoreVersionCode() {
        throw null;
    }

    public Point getDisplaySize(Context context) {
        throw null;
    }

    public int getCpuCount() {
        throw null;
    }

    public int getFreeDiskKb() {
        throw null;
    }

    public int getScreenFlags(Context context) {
        throw null;
    }

    /**
     * Returns 2 when the screen is on, 1 when it is off, and 0 when the power service can't be
     * queried.
     */
    public int getScreenState(Context context) {
        boolean screenOn;
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            screenOn = pm.isScreenOn();
        } catch (Throwable t) {
            SdkLog.error("Problem getting screenflags from pm", t);
            return 0;
        }
        return screenOn ? 2 : 1;
    }

    /**
     * Returns true when running as an instant app. The result is cached.
     */
    public final boolean isInstantApp(Context context) {
        // The cache is static, so all instances share it; concurrent first calls may each run
        // detection before one of them stores its result.
        if (instantAppCache == null) {
            instantAppCache = detectInstantApp(context);
        }
        return instantAppCache;
    }

    /**
     * Detects whether the app is running as an instant app by looking for the
     * instant apps runtime class.
     */
    protected boolean detectInstantApp(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();

            // loadClass only checks that the class exists; it throws ClassNotFoundException when
            // it doesn't.
            cl.loadClass(
                    "com.google.android.instantapps.supervisor.InstantAppsRuntime");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Does nothing by default; subclasses may override it.
     */
    public void createNotificationChannel(Context context, String name, String description) {}

    public Notification.Builder createNotificationBuilder(Context context) {
        // A plain builder with no notification channel.
        return new Notification.Builder(context);
    }
}
