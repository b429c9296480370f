package com.appbrain.core;

/**
 * An action run later, on whichever thread runs it.
 */
interface DeferredAction {
  void perform();
}
