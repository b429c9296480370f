package com.appbrain.a;

/**
 * Hears the lifecycle end of one activity, registered through d_2.
 */
public interface b_2 {
    void onActivityDestroyed();
}
