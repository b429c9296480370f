package com.appbrain.a;

import app.storage.AppContext;

public final class a8 implements Runnable {

  @Override
  public final void run() {
  	
      // Always passes the application context and false.
      o7.a().c(
              AppContext.get(),
              false
      );
  }
}
