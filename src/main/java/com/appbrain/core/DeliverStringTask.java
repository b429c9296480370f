/*
 * Wraps one string in a Runnable that passes it to AppPackages.launch, so the launch can be posted
 * to run later.
 */
package com.appbrain.core;

import app.storage.AppPackages;

final class DeliverStringTask implements Runnable {
  final String message;

  DeliverStringTask(String message) {
    this.message = message;
  }

  @Override
  public final void run() {
    AppPackages.launch(this.message);
  }
}
