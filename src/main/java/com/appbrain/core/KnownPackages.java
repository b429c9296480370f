package com.appbrain.core;

import java.util.Collections;
import java.util.Set;

/**
 * Hashes of package names the SDK counts; the set is empty.
 */
final class KnownPackages {
    static final Set<Integer> hashes = Collections.emptySet();

    private KnownPackages() {
    }
}
