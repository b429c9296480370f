package com.appbrain;

/**
 * Marks a class whose names ProGuard must keep, such as a page's JavaScript bridge.
 */
public interface KeepClass {
}
