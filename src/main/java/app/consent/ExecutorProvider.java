/*
 * Each get call wraps the shared ThreadHolder executor in a new ExecutorWrapper, after checking
 * it.
 */
package app.consent;

import app.storage.Provider;
import app.util.Checks;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements Provider {

    @Override
    public final Object get() {

        Executor executor = ThreadHolder.executor;
        Checks.checkNotNull(executor);
        return new ExecutorWrapper(executor);
    }
}
