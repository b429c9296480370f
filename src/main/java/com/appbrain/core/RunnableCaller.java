/*
 * Wraps a DeferredAction as a Runnable, so it can be passed to a thread pool.
 */
package com.appbrain.core;

/**
 * Runnable that performs a DeferredAction.
 */
final class RunnableCaller implements Runnable {
  final DeferredAction target;

  RunnableCaller(DeferredAction target) {
    this.target = target;
  }

  @Override
  public final void run() {
    target.perform();
  }
}
