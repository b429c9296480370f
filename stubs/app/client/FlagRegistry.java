package app.client;

import com.google.android.gms.internal.ads.Flag;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Google Mobile Ads flag store: a flag reads its default until a value is set for it. */
public final class FlagRegistry {
    private static final FlagRegistry CURRENT = new FlagRegistry();
    private final Map<Flag, Object> values = new HashMap<>();

    public static FlagRegistry current() {
        return CURRENT;
    }

    public Object get(Flag flag) {
        Object value = values.get(flag);
        return value != null ? value : flag.defaultValue;
    }

    /** Sets a flag, as the ads server would; null restores its default. */
    public void set(Flag flag, Object value) {
        values.put(flag, value);
    }
}
