package app.types;

/**
 * The user event type, unboxed to its number (1 or 2): the wire number is the value itself.
 */
public final class EventTypeCodes {
    private EventTypeCodes() {
    }

    public static int numberOf(int type) {
        return type;
    }
}
