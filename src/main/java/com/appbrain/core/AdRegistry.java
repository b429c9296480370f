package com.appbrain.core;

import java.util.Collection;
import java.util.HashSet;

/**
 * Keeps the running page loads reachable until they end.
 */
final class AdRegistry {
    static final Collection<CancellableTask> pending = new HashSet<>();
}
