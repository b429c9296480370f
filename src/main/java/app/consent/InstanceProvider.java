package app.consent;

import app.storage.Provider;

/** Provides the one object it was given. */
final class InstanceProvider implements Provider {

    private final Object instance;

    InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return instance;
    }
}
