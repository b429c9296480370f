package app.filter;

import android.app.Activity;

/**
 * Chooses the activities an SDK screen may be shown over.
 */
public interface ActivityFilter {
    boolean matches(Activity activity);
}
