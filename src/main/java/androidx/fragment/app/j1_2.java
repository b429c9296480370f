package androidx.fragment.app;

/**
 * The SDK's enum helper that R8 moved here (not AndroidX): an unboxed enum value is its ordinal
 * plus one, and 0 stands for null.
 */
public final class j1_2 {
    private j1_2() {
    }

    /** The ordinal of an unboxed enum value. */
    public static int a(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    /** The unboxed values of an enum with n constants: 1 to n. */
    public static int[] b(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
