package app.proto;

import com.appbrain.core.UnboxedEnums;

// Switch tables mapping enum ordinals to case labels.
final class EnumSwitchMap {
    static final int[] counts;
    /**
     * Indexed by the ordinal of r1.r0_2; each value is a case label in Request.k and Config.k. For
     * example, ordinal 4 selects case 1 (new instance) and ordinal 0 selects case 2 (default
     * instance).
     */
    static final int[] methodSwitchMap;

    static {
        counts = new int[UnboxedEnums.values(3).length];
        // Sized from values(). Only ordinals 0 to 7 get entries, so any further ordinal stays 0
        // and reaches the default branch.
        methodSwitchMap = new int[r1.r0_2.values().length];
        try {
            methodSwitchMap[4] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[1] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[2] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            counts[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            counts[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            counts[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
