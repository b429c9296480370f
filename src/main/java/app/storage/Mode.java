package app.storage;

/**
 * The mediation config's mode, unboxed to its number (1 or 2): the wire number is the value itself.
 */
public final class Mode {
    private Mode() {
    }

    public static int getNumber(int mode) {
        return mode;
    }
}
