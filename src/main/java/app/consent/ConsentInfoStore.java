package app.consent;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The consent information the server last gave (status 0 unknown, 1 not required, 2 required,
 * 3 obtained, and the categories), kept across runs in the SDK's own preferences.
 */
final class ConsentInfoStore {

    private final SharedPreferences preferences;

    ConsentInfoStore(Context context) {
        preferences = context.getSharedPreferences("app.consent", Context.MODE_PRIVATE);
    }

    final int getConsentStatus() {
        return preferences.getInt("status", 0);
    }

    final void setConsentStatus(int status) {
        preferences.edit().putInt("status", status).apply();
    }

    final void setCategories(Set<String> categories) {
        preferences.edit().putStringSet("categories", categories).apply();
    }

    final void reset() {
        preferences.edit().clear().apply();
    }
}
