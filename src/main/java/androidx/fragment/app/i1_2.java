package androidx.fragment.app;

/**
 * The SDK's names for the values of the user comeback setting (usrcmbtr_conf), which R8 moved
 * here (not AndroidX).
 */
public final class i1_2 {
    private i1_2() {
    }

    public static String c(int value) {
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
