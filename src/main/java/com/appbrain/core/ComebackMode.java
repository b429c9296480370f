package com.appbrain.core;

/**
 * The names for the values of the user comeback setting (usrcmbtr_conf).
 */
public final class ComebackMode {
    private ComebackMode() {
    }

    public static String nameOf(int value) {
        switch (value) {
            case 1:
                return "SERVER";
            case 2:
                return "OFF";
            case 3:
                return "ON";
            default:
                return "null";
        }
    }
}
