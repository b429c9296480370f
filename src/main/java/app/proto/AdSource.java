package app.proto;

/**
 * Where an offer wall or interstitial was asked for; Item field 6 carries the number.
 */
public enum AdSource {
    UNKNOWN_SOURCE(-1),
    DIRECT(0),
    SKIPPED_INTERSTITIAL(1),
    USER_COMEBACK_INTERSTITIAL_EVENT(2),
    ACTIVITY_STARTED_INTERSTITIAL_EVENT(3),
    NO_PLAY_STORE(4),
    /** A banner (its click, or its page asking for the offer wall). */
    BANNER(5);

    private final int number;

    AdSource(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }

    /** The source with this number, or null if there is none. */
    public static AdSource forNumber(int number) {
        for (AdSource source : values()) {
            if (source.number == number) {
                return source;
            }
        }
        return null;
    }
}
