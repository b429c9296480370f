package app.consent;

import app.storage.Store;

import java.util.concurrent.Executor;

/** Runs store operations on the background executor. */
final class ExecutorWrapper {

    private final Executor executor;

    ExecutorWrapper(Executor executor) {
        this.executor = executor;
    }

    /** "write" takes a JSON object of keys and values, "clear" one key. */
    final void runOperation(String operation, String key, Store store) {
        executor.execute(() -> {
            if (operation.equals("clear")) {
                store.clear(key);
            } else {
                store.write(key);
            }
        });
    }
}
