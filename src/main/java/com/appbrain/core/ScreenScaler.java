package com.appbrain.core;

/**
 * Multiplies sizes by a fixed factor; with factor 1.5, scale(16) returns 24.
 */
public final class ScreenScaler {
  private float factor;

  public ScreenScaler(float factor) {
    this.factor = factor;
  }

  /**
   * Rescales the given size.
   */
  public float scale(float size) {
    return size * this.factor;
  }

  /**
   * Rescales the given size.
   */
  public float scaleRounded(float size) {
    return DpConverter.toPx(size * this.factor);
  }

  /**
   * Rescales the given size and converts result to int.
   */
  public int scaleToInt(float size) {
    return DpConverter.toPxInt(size * this.factor);
  }
}
