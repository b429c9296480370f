package com.appbrain.a;

import app.storage.AppContext;
import com.appbrain.core.SdkState;

public final class a8 implements Runnable {

  @Override
  public final void run() {
  	
      // Always passes the application context and false.
      SdkState.getInstance().registerActivity(
              AppContext.get(),
              false
      );
  }
}
