/*
 * Supplies a fresh Store built on the application for every get call, so no instance is shared
 * through this provider.
 */
package app.consent;

import android.app.Application;

import app.storage.Provider;
import app.storage.Store;

final class StoreProvider implements Provider {

    private final Application application;

    StoreProvider(Application application) {
        this.application = application;
    }

    @Override
    public final Store get() {
        return new Store(application);
    }
}
