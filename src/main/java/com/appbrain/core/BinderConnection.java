/*
 * Hands the IBinder of a connected service to whoever waits on the shared blocking queue, which
 * makes an asynchronous bind usable as a blocking handoff. If the thread is interrupted during
 * put, the binder is dropped, and disconnect events are ignored.
 */
package com.appbrain.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

final class BinderConnection implements ServiceConnection {
  final LinkedBlockingQueue queue;

  BinderConnection(LinkedBlockingQueue linkedBlockingQueue) {
    this.queue = linkedBlockingQueue;
  }

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    try {
      this.queue.put(iBinder);
    } catch (InterruptedException e) {
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName) {
  }
}
