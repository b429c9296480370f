package events;

/**
 * Names of the event types of event-triggered interstitials, for the log.
 */
public final class InterstitialEventTypes {
    private InterstitialEventTypes() {
    }

    public static String toName(int type) {
        return type == 1 ? "USER_COMEBACK" : type == 2 ? "ACTIVITY_STARTED" : String.valueOf(type);
    }
}
