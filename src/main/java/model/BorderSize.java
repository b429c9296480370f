package model;

/**
 * The border sizes the manifest setting appbrain.border_size names; parse gives 1 for NONE up to 4
 * for LARGE, and 0 stands for no setting.
 */
public final class BorderSize {
    private static final String[] NAMES = {"NONE", "SMALL", "MEDIUM", "LARGE"};

    private BorderSize() {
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
