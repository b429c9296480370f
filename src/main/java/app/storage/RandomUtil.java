package app.storage;

import java.util.Random;

public final class RandomUtil {
    private static final Random random = new Random();

    private RandomUtil() {
    }

    /**
     * A uniform value from 0 to n - 1.
     */
    public static int nextInt(int n) {
        return random.nextInt(n);
    }
}
