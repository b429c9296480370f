/*
 * Maps ad event codes 1 to 4 to CREATED, CREATION_FAILED, DISMISSED and AD_CLICKED; any other code
 * yields the text "null", not a null reference.
 */
package com.appbrain.core;

public final class AdEventNames {
  public static String describeEvent(int event) {
    if (event != 1) {
      if (event != 2) {
        if (event != 3) {
          if (event != 4) {
            return "null";
          } else {
            return "AD_CLICKED";
          }
        } else {
          return "DISMISSED";
        }
      } else {
        return "CREATION_FAILED";
      }
    } else {
      return "CREATED";
    }
  }
}
