package app.storage;

import java.util.concurrent.Executor;

/**
 * One process-wide queue that runs its runnables one at a time in the background.
 */
public final class SerialExecutor implements Executor {
    private static final SerialExecutor instance = new SerialExecutor();
    private final TaskQueue queue = new TaskQueue();

    public static SerialExecutor getInstance() {
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        queue.post(runnable);
    }
}
