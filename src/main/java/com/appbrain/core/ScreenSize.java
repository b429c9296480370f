package com.appbrain.core;

import android.util.DisplayMetrics;

import app.storage.AppContext;

/**
 * Contains information about the current screen size and density. The
 * width/height are in dp, not pixels.
 */
public final class ScreenSize {
  private final int width;
  private final int height;
  private final int densityDpi;

  private ScreenSize(int width, int height, int densityDpi) {
    this.width = width;
    this.height = height;
    this.densityDpi = densityDpi;
  }

  /**
   * Returns the smaller of width and height.
   */
  public final int getSmallestWidth() {
    // Orientation does not affect this value, since it is the smaller side in dp.
    return Math.min(width, height);
  }

  public final int getWidth() {
    return width;
  }

  public final int getHeight() {
    return height;
  }

  /**
   * Returns the current density dpi.
   */
  public final int getDensityDpi() {
    return densityDpi;
  }

  public static ScreenSize forCurrentDisplay() {
    DisplayMetrics metrics = AppContext.get().getResources().getDisplayMetrics();
    // Pixels divided by density give dp, and the cast truncates: 1080 px at density 2.625 gives
    // 411 dp, not 411.43.
    return new ScreenSize(
      (int) (metrics.widthPixels / metrics.density),
      (int) (metrics.heightPixels / metrics.density),
      metrics.densityDpi);
  }
}
