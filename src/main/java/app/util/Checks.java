package app.util;

public final class Checks {

    private Checks() {
    }

    /** Throws NullPointerException for null, else returns the argument. */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
