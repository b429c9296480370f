package app.proto;

import com.appbrain.core.UnboxedEnums;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

// Switch tables mapping enum ordinals to case labels.
final class EnumSwitchMap {
    static final int[] counts;
    /**
     * Indexed by the ordinal of MethodToInvoke; each value is a case label in the messages'
     * dynamicMethod. For example, NEW_MUTABLE_INSTANCE selects case 1 (new instance) and
     * IS_INITIALIZED selects case 2 (default instance).
     */
    static final int[] methodSwitchMap;

    static {
        counts = new int[UnboxedEnums.values(3).length];
        // Sized from values(). Only the eight methods below get entries, so any further ordinal
        // stays 0 and reaches the default branch.
        methodSwitchMap = new int[MethodToInvoke.values().length];
        try {
            methodSwitchMap[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[MethodToInvoke.VISIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodSwitchMap[MethodToInvoke.GET_PARSER.ordinal()] = 8;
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
