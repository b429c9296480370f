package model;

/**
 * The border sizes the manifest setting appbrain.border_size names; parse gives 1 for NONE up to 4
 * for LARGE, and 0 stands for no setting.
 */
public final class BorderSize {
    private static final String[] NAMES = {"NONE", "SMALL", "MEDIUM", "LARGE"};

    private BorderSize() {
    }

    /**
     * The frame width in dp: 2 for SMALL, 4 for MEDIUM, 8 for LARGE; no frame below SMALL.
     */
    public static float getWidth(int size) {
        return size < 2 ? 0 : 1 << (size - 1);
    }

    public static int parse(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No border size " + name);
    }
}
