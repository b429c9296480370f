/*
 * Runs a subclass's doInBackground work on a shared fixed-size thread pool, and lets a result be
 * posted to Scheduler.mainHandler and then handed to onPostExecute. Each task moves from status 1
 * (new) to 2 (running) to 3 (done), and execute rejects a second start. The constructor builds the
 * worker callable and the future wrapping it: execute stores its arguments on the worker and
 * submits the future. finish skips onPostExecute once the cancelled flag is set, but it still
 * marks the task done.
 */
package app.storage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask {
    private static volatile ExecutorService defaultExecutor;
    final AtomicBoolean cancelled;
    final AtomicBoolean finished;
    private final FutureTask future;
    volatile int status;
    private final WorkerCallable worker;
    /**
     * The pool size is the CPU count doubled, kept between 4 and 16: 1 CPU gives 4 threads, 4 CPUs
     * give 8, and 12 CPUs give 16.
     */
    public static final ExecutorService THREAD_POOL = Executors.newFixedThreadPool(Math.min(16, Math.max(4, PlatformHelper.getInstance().getCpuCount() * 2)), new BackgroundThreadFactory());

    public BackgroundTask() {
        this.status = 1;
        this.finished = new AtomicBoolean();
        this.cancelled = new AtomicBoolean();
        this.worker = new WorkerCallable(this);
        this.future = new WorkerFuture(this, this.worker);
    }

    static void postResult(BackgroundTask backgroundTask, Object obj) {
        Scheduler.mainHandler.post(new PostResultRunnable(backgroundTask, obj));
    }

    static void postResultIfActive(BackgroundTask backgroundTask, Object obj) {
        if (!backgroundTask.finished.get()) {
            Scheduler.mainHandler.post(new PostResultRunnable(backgroundTask, obj));
        }
    }

    /**
     * Status becomes 3 even when the task was cancelled, so a cancelled task can't be executed
     * again either.
     */
    static void finish(BackgroundTask backgroundTask, Object obj) {
        if (!backgroundTask.cancelled.get()) {
            backgroundTask.onPostExecute(obj);
        }
        backgroundTask.status = 3;
    }

    protected abstract Object doInBackground();

    protected abstract void onPostExecute(Object obj);

    static {
        // Static initializers run in textual order, so THREAD_POOL is already built when this
        // assignment runs.
        defaultExecutor = THREAD_POOL;
    }

    public static void executeOnPool(Runnable runnable) {
        defaultExecutor.execute(runnable);
    }

    /**
     * Only status 2 and status 3 throw. Any other value, including the initial 1, lets the task
     * start.
     */
    public final void execute(Object... objArr) {
        switch (this.status) {
            case 1:
                break;
            case 2:
                throw new IllegalStateException("Cannot execute task: the task is already running.");
            case 3:
                throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
            default:
                break;
        }
        this.status = 2;
        this.worker.params = objArr;
        defaultExecutor.execute(this.future);
    }
}
