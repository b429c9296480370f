package app.storage;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Package manager look-ups for the SDK.
 */
public final class AppPackages {
    private AppPackages() {
    }

    public static PackageManager getPackageManager() {
        return AppContext.get().getPackageManager();
    }

    /**
     * This app's own package info, read with the given flags, or null.
     */
    public static PackageInfo getPackageInfo(long flags) {
        try {
            return getPackageManager().getPackageInfo(AppContext.get().getPackageName(), (int) flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isInstalled(String packageName) {
        return getFirstInstallTime(packageName) != null;
    }

    public static List<PackageInfo> getInstalledPackages() {
        return getPackageManager().getInstalledPackages(0);
    }

    /**
     * The first install time of the package, or null when it is not installed.
     */
    public static Long getFirstInstallTime(String packageName) {
        try {
            return getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Starts the installed package's launcher activity; does nothing if it has none.
     */
    public static void launch(String packageName) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.get().startActivity(intent);
        }
    }
}
