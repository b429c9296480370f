/*
 * Gathers statistics about the installed packages into a new CacheSnapshot and passes it to the
 * callback. The given snapshot supplies the time used by InstalledPackageStats and is passed on
 * unchanged if three packages fail.
 */
package com.appbrain.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.storage.AppPackages;
import app.storage.ResultCallback;

import java.util.Iterator;
import java.util.List;

final class VectorFetchTask implements Runnable {
    final ResultCallback callback;
    final CacheSnapshot snapshot;

    @Override
    public final void run() {
        List<PackageInfo> installedPackages = AppPackages.getInstalledPackages();
        CacheSnapshot result = this.snapshot;
        // The statistics are measured against the time of the earlier snapshot.
        InstalledPackageStats installedPackageStats = new InstalledPackageStats(result.getTimeMillis());
        PackageManager manager = AppPackages.getPackageManager();
        int failures = 0;
        Iterator<PackageInfo> it = installedPackages.iterator();
        while (true) {
            if (!it.hasNext()) {
                // Only after every package has been added are the SDK flags detected and the new
                // snapshot built from the collected fields.
                installedPackageStats.detectSdkFlags();
                result = new CacheSnapshot(installedPackageStats.oldestInstallTime, installedPackageStats.storeAppCount, installedPackageStats.weekInstallCount, installedPackageStats.monthInstallCount, installedPackageStats.statusCounts);
                break;
            }
            PackageInfo packageInfo = it.next();
            try {
                // An exception from looking up the installer or from addPackage skips just that
                // package until three have failed; with two failing packages the scan still
                // completes.
                installedPackageStats.addPackage(packageInfo, manager.getInstallerPackageName(packageInfo.packageName));
            } catch (Throwable error) {
                failures++;
                // After the third failure the old snapshot is reported unchanged.
                if (failures == 3) {
                    SdkLog.error("vectorfeed", error);
                    break;
                }
            }
        }
        // Receives either the newly built snapshot or, after three failures, the original one.
        this.callback.accept(result);
    }

    VectorFetchTask(ResultCallback callback, CacheSnapshot snapshot) {
        this.callback = callback;
        this.snapshot = snapshot;
    }
}
