/*
 * Collects facts about this app install and device once, in a private constructor run by init, and
 * serves them through getters on a volatile singleton. getInstance throws until init has run. The
 * constructor reads manifest meta-data, target SDK, language, Android ID, installer package,
 * telephony country and operator codes, signed version code, total memory and GL ES version. Each
 * failing read falls back to an empty string, 0, -1 or null meta-data. Process state is only
 * computed on first use, and getInstalledSince works on its own from stored prefs.
 */
package app.storage;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.appbrain.core.SdkLog;

/**
 * Helper class to read values and properties specific to this app installation.
 */
public final class AppProperties {

    /**
     * Replaces any existing instance with a newly built one, so a second call re-reads every
     * device value.
     */
    static void init() {
        instance = new AppProperties();
    }

    /**
     * Never returns null; throws IllegalStateException until init has run.
     */
    public static AppProperties getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppProperties.get() called before init()");
        }
        return instance;
    }

    /**
     * @return the time, in seconds, when this app was first seen as installed.
     */
    static int getInstalledSince() {
        final FileSharedPrefs prefs = PrefsHolder.getInstance().getPrefs();
        int installedSince = 0;
        try {
            // The stored long is truncated to int; a missing key or a failing read leaves 0.
            installedSince = (int) prefs.getLong("installed-since", 0);
        } catch (Exception e) {
            // Ignore
        }
        // Zero means no time was recorded yet, so the current time in seconds is stored and later
        // calls return that same value; for example 5,000,000 ms becomes 5000.
        if (installedSince == 0) {
            installedSince = (int) (System.currentTimeMillis() / 1000);
            final PrefsEditor edit = new PrefsEditor(PrefsHolder.getInstance().getPrefs());
            edit.putInt("installed-since", installedSince);
            PrefsHolder.apply(edit);
        }
        return installedSince;
    }



    /**
     * Volatile so that an instance set by init on one thread is seen by getInstance on another.
     */
    private static volatile AppProperties instance;
    /**
     * Null when the package lookup failed or the manifest declares no meta-data; every meta-data
     * getter checks for this first.
     */
    private final Bundle metaData;
    private volatile String packageName;

    /**
     * @return the package name of the current app.
     */
    public final String getPackageName() {
        return packageName;
    }

    private final int glEsVersion;
    private final int versionCode;
    private final int totalMemoryMb;
    private final String androidId;
    private final String language;
    private final CountryInfo countryInfo;
    private final String installerPackage;

    /**
     * Stays -1 when the application info lookup throws.
     */
    private int targetSdkVersion = -1;

    /**
     * Wraps ProcessInfoSource so its value is computed on the first getProcessState call and
     * reused after that.
     */
    final LazyProvider processState;

    public final int getProcessState() {
        // The cast expects the provider to yield an Integer; the first call blocks while the value
        // is computed.
        return (int) processState.get();
    }

    private AppProperties() {
        final Context context = AppContext.get();

        packageName = context.getPackageName();

        Bundle metaData = null;
        try {
            ApplicationInfo appInfo = AppPackages.getPackageManager().getApplicationInfo(
                    packageName, PackageManager.GET_META_DATA);
            targetSdkVersion = appInfo.targetSdkVersion;
            metaData = appInfo.metaData;
        } catch (Exception e) {
            SdkLog.error("initManifestData", e);
        }
        // Assigned through a local because a final field must be set exactly once, and the try can
        // fail before its assignment.
        this.metaData = metaData;

        // Called for its caching effect: the instant-app result is worked out now and kept for
        // later isInstantApp calls.
        PlatformHelper.getInstance().isInstantApp(context);

        PackageInfoUtil.stripPackagePrefix(packageName);

        language = context.getResources().getConfiguration().locale.getLanguage();

        String androidId = Settings.Secure.getString(AppContext.get().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes an empty string, so getAndroidId never returns null.
        this.androidId = androidId != null ? androidId : "";

        String installerPackage = "";
        try {
            installerPackage =
                    AppPackages.getPackageManager().getInstallerPackageName(packageName);
            if (installerPackage == null) {
                installerPackage = "";
            }
        } catch (Exception e) {
            // Ignore.
        }
        // Empty when the installer is unknown or the lookup throws, which makes isPlayStoreInstall
        // false.
        this.installerPackage = installerPackage;

        getManifestValue("flavor");

        // Each value defaults to an empty string, and any value read before an exception is kept.
        String networkCountry = "", simCountry = "", simOperator = "";
        // This might throw on some devices.
        try {
            TelephonyManager tm = (TelephonyManager)
                    AppContext.get().getSystemService(Context.TELEPHONY_SERVICE);
            networkCountry = tm.getNetworkCountryIso();
            if (networkCountry == null) {
                networkCountry = "";
            }
            simCountry = tm.getSimCountryIso();
            if (simCountry == null) {
                simCountry = "";
            }
            String simOperatorCode = tm.getSimOperator();
            if (simOperatorCode != null) {
                simOperator = simOperatorCode;
            }
        } catch (Exception e) {
            // Ignore
        }
        this.countryInfo = new CountryInfo(networkCountry, simCountry, simOperator);

        // PackageInfoUtil returns -1 when the package info can't be read.
        this.versionCode = PackageInfoUtil.getSignedVersionCode(packageName);

        int tempMem = 0;
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memInfo);
            // Bytes are converted to MiB by integer division; for example 3,221,225,472 bytes
            // gives 3072. The Throwable catch also covers a null activityManager, leaving 0.
            tempMem = (int) (memInfo.totalMem / 1024 / 1024);
        } catch (Throwable e) {
            // Use default values
        }
        this.totalMemoryMb = tempMem;

        int tempGlEs = 0;
        if (activityManager != null) {
            // reqGlEsVersion packs the major version in the upper 16 bits and the minor version in
            // the lower 16 bits, so 3.2 is 0x30002.
            tempGlEs = activityManager.getDeviceConfigurationInfo().reqGlEsVersion;
        }
        this.glEsVersion = tempGlEs;


        processState = new LazyProvider(new ProcessInfoSource());

        // The instance field is only set after this constructor returns, so the listener gets this
        // object directly instead of going through getInstance.
        PrefsHolder.getInstance().post(new AppStartListener(this));
    }

    /**
     * Returns the String value of the given meta data key, as specified in the app's manifest.
     */
    public final String getManifestValue(String key) {
        // Also null when the key is missing or its value is not a String.
        return metaData == null ? null : metaData.getString(key);
    }

    public final boolean isChildDirected() {
        if (metaData == null) {
            return false;
        }
        // Accepts a boolean, the integer 1, or the string "1" or "true" in any case. For example
        // "TRUE" gives true, while "yes" or the integer 2 give false.
        Object o = metaData.get("appbrain.child_directed");
        if (o instanceof Boolean) {
            return ((Boolean) o).booleanValue();
        } else if (o instanceof Integer) {
            return (Integer) o == 1;
        } else if (o instanceof String) {
            return "1".equals(o) || Boolean.parseBoolean((String) o);
        }
        return false;
    }

    public final Integer getJobId() {
        if (metaData == null) {
            return null;
        }
        // Takes an Integer or a numeric string; a non-numeric string such as "abc" makes parseInt
        // throw NumberFormatException.
        Object o = metaData.get("appbrain.job_id");
        if (o instanceof Integer) {
            return (Integer) o;
        } else if (o instanceof String) {
            return Integer.parseInt((String) o);
        } else {
            return null;
        }
    }

    public final int getBorderColor() {
        if (metaData == null) {
            return 0;
        }
        // 0 when the key is absent. Strings go through Color.parseColor, so "#FF0000" gives
        // 0xFFFF0000, and an unrecognised string throws IllegalArgumentException.
        Object o = metaData.get("appbrain.border_color");
        if (o instanceof Integer) {
            return (Integer) o;
        } else if (o instanceof String) {
            String s = (String) o;
            return Color.parseColor(s);
        } else {
            return 0;
        }
    }

    /**
     * @return the target SDK version of this app.
     */
    public final int getTargetSdkVersion() {
        return targetSdkVersion;
    }

    public final int getVersionCode() {
        return versionCode;
    }

    public final boolean isPlayStoreInstall() {
        // Needs an exact match, so an empty installer gives false.
        return "com.android.vending".equals(installerPackage);
    }

    public final String getAndroidId() {
        return androidId;
    }

    public final String getLanguage() {
        return language;
    }

    public final String getNetworkCountryIso() {
        // These country fields are empty strings when unknown, never null.
        return countryInfo.networkCountry;
    }

    public final String getSimCountryIso() {
        return countryInfo.simCountry;
    }

    public final String getSimOperator() {
        return countryInfo.simOperator;
    }

    public final String getInstallerPackage() {
        return installerPackage;
    }

    public final int getTotalMemoryMb() {
        // 0 when the memory query failed.
        return totalMemoryMb;
    }

    public final int getGlEsVersion() {
        // 0 when no ActivityManager was available.
        return glEsVersion;
    }
}
