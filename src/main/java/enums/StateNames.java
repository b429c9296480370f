/*
 * Turns InterstitialManager's numeric states into log names: describe(3) reads NAMES[2],
 * PRELOADED, and anything outside 1 to 7, such as 0, prints as its number.
 */
package enums;

/**
 * Names of InterstitialManager's states, for its log.
 */
public final class StateNames {
    private static final String[] NAMES = {"READY", "LOADING", "PRELOADED", "SCHEDULED_PRELOAD",
            "SHOW_SCHEDULED_AFTER_DELAY", "SHOW_SCHEDULED_AFTER_PRELOAD", "CLOSING_DIRTY"};

    private StateNames() {
    }

    public static String describe(int state) {
        return state >= 1 && state <= NAMES.length ? NAMES[state - 1] : String.valueOf(state);
    }
}
