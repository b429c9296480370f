package app.consent;

import app.storage.Provider;
import app.util.ProvisionChecks;

import java.util.concurrent.Executor;

/**
 * Wraps the static ThreadHolder executor in a new ExecutorWrapper on each call.
 */
public final class ExecutorProvider implements Provider {

    @Override
    public final Object get() {

        Executor executor = ThreadHolder.executor;
        ProvisionChecks.checkNotNull(executor);
        return new ExecutorWrapper(executor);
    }
}
