/*
 * Looks up the platform user agent for the app context and passes that string to the stored
 * callback, on whichever thread runs it.
 */
package app.storage;

final class CallbackRunnable implements Runnable {
    final ResultCallback callback;

    CallbackRunnable(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.accept(PlatformHelper.getInstance().getUserAgent(AppContext.get()));
    }
}
