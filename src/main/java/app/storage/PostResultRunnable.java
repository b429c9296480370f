/*
 * Carries a task and its result, so that BackgroundTask.finish runs with them on whatever thread
 * this runnable is posted to.
 */
package app.storage;

final class PostResultRunnable implements Runnable {
    final BackgroundTask task;
    final Object result;

    PostResultRunnable(BackgroundTask task, Object result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        BackgroundTask.finish(task, result);
    }
}
