/*
 * Three colors set per alert level; all stay 0 for unknown levels.
 */
package com.appbrain.core;

final class AlertColors {
  int backgroundColor;
  int textColor;
  int buttonColor;
}
