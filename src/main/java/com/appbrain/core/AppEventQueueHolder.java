/*
 * Holds the instance that AppEventQueue.getInstance returns.
 */
package com.appbrain.core;

final class AppEventQueueHolder {
    static final AppEventQueue instance = new AppEventQueue(0);
}
