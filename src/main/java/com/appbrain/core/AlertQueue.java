/*
 * Starts with empty pending and shown lists, enabled set and index 0.
 */
package com.appbrain.core;

import java.util.ArrayList;

final class AlertQueue {
  ArrayList pending;
  ArrayList shown;
  boolean enabled;
  int index;

  AlertQueue() {
    this.pending = new ArrayList();
    this.shown = new ArrayList();
    this.enabled = true;
  }
}
