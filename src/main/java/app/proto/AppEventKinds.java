package app.proto;

/**
 * Maps an unboxed app-event kind (1, 2, ...) to its wire number, which starts at 3.
 */
public final class AppEventKinds {
    private AppEventKinds() {
    }

    public static int wireNumber(int kind) {
        return kind + 2;
    }
}
