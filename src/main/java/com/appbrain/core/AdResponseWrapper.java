/*
 * Wraps an AdResponse together with the PrefetchCache that fetched it, exposing its fields and
 * picking one ad to show. pickAdIndex records its choice in the owner's lastPickedPackage, so
 * consecutive picks from wrappers of the same cache avoid repeating a package.
 */
package com.appbrain.core;

import java.util.ArrayList;

import app.proto.AdResponse;
import app.storage.AppPackages;
import app.storage.RandomUtil;

public final class AdResponseWrapper {
  final PrefetchCache owner;
  private final AdResponse response;

  AdResponseWrapper(PrefetchCache owner, AdResponse response) {
    this.owner = owner;
    this.response = response;
  }

  /**
   * Builds a fresh AppAd over the response on each call.
   */
  public final AppAd getAd(int index) {
    return new AppAd(this.response, index);
  }

  public final int getAdCount() {
    return this.response.getAdCount();
  }

  public final String getAdUnit() {
    return this.response.getAdUnit();
  }

  public final String getTrackingUrl() {
    return this.response.getTrackingUrl();
  }

  public final boolean isValid() {
    return this.response.getValid();
  }

  /**
   * Picks a weighted random ad, skipping the previously picked one; returns -1 if none fits.
   */
  public final int pickAdIndex() {
    ArrayList<Integer> candidates = new ArrayList<>();

    for (int i = 0; i < this.response.getAdCount(); ++i) {
      String packageName = this.response.getPackageName(i);
      // Packages already installed are excluded as well as the previously picked one.
      if (!packageName.equals(owner.lastPickedPackage) && !AppPackages.isInstalled(packageName)) {
        candidates.add(Integer.valueOf(i));
      }
    }

    if (!candidates.isEmpty()) {
      int totalWeight = 0;
      for (Integer index : candidates) {
        totalWeight += this.response.getWeight(index);
      }

      // Example: weights 3 and 1 give a total of 4; a draw of 2 leaves -1 after the first
      // candidate, picking it, while a draw of 3 leaves 0 there and -1 at the second.
      int remaining = RandomUtil.nextInt(totalWeight);
      for (Integer index : candidates) {
        remaining -= this.response.getWeight(index);
        if (remaining < 0) {
          owner.lastPickedPackage = this.response.getPackageName(index);
          return index;
        }
      }
    }

    return -1;
  }
}
