package com.appbrain.core;

/**
 * Whether the app popup still shows when its app arrives.
 */
interface PopupOptions {
    boolean isVisible();
}
