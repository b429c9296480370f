/*
 * Keeps one shared context in a volatile field; get returns null until set is first called.
 */
package app.storage;

import android.content.Context;

/**
 * The application context, set by PrefsHolder.init.
 */
public final class AppContext {
    private static volatile Context context;

    private AppContext() {
    }

    static void set(Context c) {
        context = c;
    }

    public static Context get() {
        return context;
    }
}
