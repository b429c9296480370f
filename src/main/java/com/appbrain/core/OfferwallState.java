package com.appbrain.core;

/**
 * Holds the offer wall request CloseTask kind 0 starts.
 */
final class OfferwallState {
    OfferwallRequest request;
}
