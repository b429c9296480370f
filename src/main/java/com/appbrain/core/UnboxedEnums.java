package com.appbrain.core;

/**
 * Helpers for enums held as ints: an unboxed enum value is its ordinal plus one, and 0 stands
 * for null.
 */
public final class UnboxedEnums {
    private UnboxedEnums() {
    }

    /** The ordinal of an unboxed enum value. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    /** The unboxed values of an enum with n constants: 1 to n. */
    public static int[] values(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
