/*
 * Serializable offerwall settings; bit 1 of flags sets noTracking and bit 2 sets forceRefresh, so
 * flags 3 sets both and higher bits are ignored.
 */
package com.appbrain.core;

import java.io.Serializable;

public final class OfferwallOptions implements Serializable {
  final boolean noTracking;
  final boolean forceRefresh;
  final boolean closeOnTap;
  final String title;
  final String message;
  final String buttonText;

  public OfferwallOptions(boolean closeOnTap, String title, String message, String buttonText, int flags) {
    this.closeOnTap = closeOnTap;
    this.title = title;
    this.message = message;
    this.buttonText = buttonText;
    this.noTracking = (flags & 1) == 1;
    this.forceRefresh = (flags & 2) == 2;
  }
}
