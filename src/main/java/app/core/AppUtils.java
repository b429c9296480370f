package app.core;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.dalmefen.staticwall.poland.wallpaper.R;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;

import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;
import com.google.common.util.concurrent.ListenableFuture;

import kotlinx.coroutines.Deferred;

/**
 * Static app-wide state and helpers; the adapters read the screen and crop fields from here.
 */
public final class AppUtils {
    public static String appVersion = "";
    public static String appName = "";
    public static boolean cropEnabled;
    public static boolean wallpaperApp;
    public static int screenWidth;
    public static int screenHeight;
    public static String deviceBrand = "";
    public static String deviceModel = "";
    public static String simOperator = "";
    public static String networkOperator = "";
    public static String simCountry = "";
    public static String networkCountry = "";
    public static String osVersion = "";
    public static int sdkInt;
    public static String packageName = "";
    public static int adWidth;
    public static int adHeight;
    public static int deviceWidth;
    public static int deviceHeight;
    public static float density;
    public static AdView adView;
    public static LinearLayout bannerView;
    public static boolean adShowing;

    /**
     * Reads to end of stream in 8 KB chunks; only the buffer is closed, and the input stays open
     * for the caller.
     */
    public static byte[] readBytes(FilterInputStream inputStream) throws IOException {
        ByteArrayOutputStream buffer = null;
        try {
            buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            while (true) {
                int read = inputStream.read(chunk);
                if (read == -1) {
                    return buffer.toByteArray();
                }
                buffer.write(chunk, 0, read);
            }
        } finally {
            closeQuietly(buffer);
        }
    }

    /**
     * URLEncoder gives form encoding with spaces as plus; replacing them gives %20. A literal plus
     * is already %2B, so it is untouched.
     */
    public static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on Java, so this branch is not expected to run.
            throw new AssertionError("URL encoding failed for: " + value);
        }
    }

    /**
     * Fills the static device fields; any exception stops collection silently, and later fields
     * keep their previous values.
     */
    public static void collectDeviceInfo(Context context) {
        try {
            deviceBrand = Build.BRAND;
            deviceModel = Build.MODEL;
            osVersion = Build.VERSION.RELEASE;
            sdkInt = Build.VERSION.SDK_INT;
            packageName = context.getPackageName();
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telephony.getDeviceId();
            telephony.getLine1Number();
            // Operator names and country codes are stored upper-cased and trimmed.
            simOperator = telephony.getSimOperatorName().toUpperCase().trim();
            networkOperator = telephony.getNetworkOperatorName().toUpperCase().trim();
            simCountry = telephony.getSimCountryIso().toUpperCase().trim();
            networkCountry = telephony.getNetworkCountryIso().toUpperCase().trim();
            String userAgent = new WebView(context).getSettings().getUserAgentString();
            try {
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                // Stops at the first non-loopback address of any interface
                search:
                while (interfaces.hasMoreElements()) {
                    Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                    while (true) {
                        if (!addresses.hasMoreElements()) {
                            break;
                        }
                        InetAddress address = addresses.nextElement();
                        if (!address.isLoopbackAddress()) {
                            address.getHostAddress();
                            break search;
                        }
                    }
                }
            } catch (SocketException e) {
            }
            AccountManager.get(context).getAccountsByType("com.google");
        } catch (Exception ignored) {
        }
    }

    /**
     * Null is ignored and close errors are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static ListenableFuture asListenableFuture(Deferred deferred) {
        return CoroutineAdapterKt.asListenableFuture(deferred, "Deferred.asListenableFuture");
    }

    /**
     * On failure, appVersion and appName keep their previous values.
     */
    public static void loadAppInfo(Context context) {
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            appName = context.getString(R.string.app_name);
        } catch (Exception ignored) {
        }
    }

    /**
     * True while still connecting, not only when connected; no active network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * forceUpdate clears the stored date; otherwise today's date is written only when none is
     * stored yet.
     */
    public static void updateNoFillTimestamp(Activity activity, boolean forceUpdate) {
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        String lastUpdate = prefs.getString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", "");
        if (forceUpdate) {
            editor = prefs.edit();
            editor.putString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", "");
        } else {
            if (!lastUpdate.isEmpty()) {
                return;
            }
            // Eight digits, year then month then day; Locale.US keeps the digits ASCII whatever
            // the device locale.
            String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
            editor = prefs.edit();
            editor.putString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", today);
        }
        // commit writes synchronously on the calling thread.
        editor.commit();
    }
}
