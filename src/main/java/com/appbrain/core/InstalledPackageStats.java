package com.appbrain.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.storage.AppContext;
import app.storage.DigestUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Collection of the package data for the current phone.
 */
final class InstalledPackageStats {
  // Installer package names whose installs are counted.
  private static final HashSet storeWhitelist = new HashSet<>(Arrays
      .asList("com.android.vending", "com.google.android.feedback"));

  // Packages installed by one of the installers above.
  private final ArrayList packages = new ArrayList<>();

  // Number of packages installed by one of the installers above.
  int storeAppCount;

  // Number of those packages installed in the last 7 days.
  int weekInstallCount;

  // Number of those packages installed in the last 30 days.
  int monthInstallCount;

  // [0]: number of known packages found, [1]: bitmask of detected SDK markers.
  int[] statusCounts = new int[2];

  // Oldest install time of a non-system package from one of the installers above.
  long oldestInstallTime;

  /**
   * Both cutoffs are fixed at construction, so a long-lived instance keeps measuring against that
   * moment.
   */
  private final long monthAgoMillis;

  private final long weekAgoMillis;

  /**
   * Sets statusCounts[1] from three independent checks: bit 1 for a non-empty preferences file,
   * bits 2 and 4 for each probe class that loads. Example: only the second class present gives 4.
   */
  final void detectSdkFlags() {
    // Save bitmask of supported items.
    int flags = 0;
    if (AppContext.get()
        .getSharedPreferences(SdkInternals.decode(SdkInternals.ENCODED_PREFS_NAME), Context.MODE_PRIVATE)
        .getAll().size() > 0) {
      flags |= 1;
    }
    String probeClass = SdkInternals.decode(SdkInternals.ENCODED_PROBE_CLASS);
    boolean probeFound = false;
    // Throwable is caught so that a lookup failure of any kind, including linkage errors, only
    // leaves the bit unset.
    try {
      Class.forName(probeClass);
      probeFound = true;
    } catch (Throwable e) {
      // Class not present.
    }
    if (probeFound) {
      flags |= 2;
    }
    String secondProbeClass = SdkInternals.decode(SdkInternals.ENCODED_SECOND_PROBE_CLASS);
    boolean secondProbeFound = false;
    try {
      Class.forName(secondProbeClass);
      secondProbeFound = true;
    } catch (Throwable e) {
      // Class not present.
    }
    if (secondProbeFound) {
      flags |= 4;
    }
    statusCounts[1] = flags;
  }

  InstalledPackageStats(long oldestInstallTime) {
    this.oldestInstallTime = oldestInstallTime;
    // 2592000000 ms is 30 days (30 × 86400000); the week cutoff below is 7 × 86400000 = 604800000
    // ms.
    this.monthAgoMillis = System.currentTimeMillis() - 2592000000L;
    this.weekAgoMillis = System.currentTimeMillis() - 604800000L;
  }

  /**
   * Only whitelisted installers feed the counts and the list, but every package is checked against
   * the known hashes, whatever its installer.
   */
  final void addPackage(PackageInfo pi, String installer) {
    if (storeWhitelist.contains(installer)) {
      storeAppCount++;
      long installTime = pi.firstInstallTime;
      packages.add(pi);
      // The comparisons are strict, so an install at exactly a cutoff is not counted.
      if (installTime > monthAgoMillis) {
        monthInstallCount++;
      }
      if (installTime > weekAgoMillis) {
        weekInstallCount++;
      }
      // Only install times after 2008-01-01 of non-system packages count.
      if (installTime > 1199145600000L && (installTime < oldestInstallTime
          || oldestInstallTime <= 1199145600000L)
          && pi.applicationInfo != null && (pi.applicationInfo.flags
          & ApplicationInfo.FLAG_SYSTEM) == 0) {
        // A stored value at or before the threshold counts as unset, so the first qualifying time
        // replaces it even when it is larger.
        oldestInstallTime = installTime;
      }
    }
    // Generate a hash value for this package name.
    int hash = (int) DigestUtil.hash(pi.packageName);
    if (KnownPackages.hashes.contains(hash)) {
      statusCounts[0]++;
    }
  }
}
