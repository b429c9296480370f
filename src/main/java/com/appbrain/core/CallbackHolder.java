package com.appbrain.core;

import app.storage.BackgroundTask;

/**
 * A holder class for holding onto a callback.
 */
final class CallbackHolder {
  volatile DeferredAction callback;

  /**
   * Posts the holder's callback, if set.
   */
  static void postCallback(CallbackHolder holder) {
    // Read once into a local so a concurrent change to the volatile field cannot null it between
    // the check and the post.
    DeferredAction callback = holder.callback;
    if (callback != null) {
      BackgroundTask.executeOnPool(new RunnableCaller(callback));
    }
  }
}
