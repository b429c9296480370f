package com.appbrain.core;

/**
 * The banner kind for each size category (by ordinal): 1 full banner, 2 the narrow fallback,
 * 3 none.
 */
final class SizeCategorySwitch {
    static final int[] map = {1, 2, 3};

    private SizeCategorySwitch() {
    }
}
