/*
 * Runnable that registers the global AppContext with SdkState's shared instance, passing false as
 * the flag.
 */
package com.appbrain.core;

import app.storage.AppContext;

public final class RegisterAppContextTask implements Runnable {

  @Override
  public final void run() {
  	
      SdkState.getInstance().registerActivity(
              AppContext.get(),
              false
      );
  }
}
