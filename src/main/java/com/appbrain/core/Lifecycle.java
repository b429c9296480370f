/*
 * Three no-argument callbacks for start, stop and error.
 */
package com.appbrain.core;

public interface Lifecycle {

  void onStart();

  void onStop();

  void onError();
}
