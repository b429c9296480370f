package app.storage;

/**
 * A value that starts with an initial guess; the first get starts one load, whose result replaces
 * it.
 */
abstract class FetcherBase implements Provider, ResultCallback {
    private volatile Object value;
    private boolean loadStarted;

    FetcherBase(String initial) {
        this.value = initial;
    }

    protected abstract void load(ResultCallback callback);

    @Override
    public Object get() {
        boolean start;
        synchronized (this) {
            start = !loadStarted;
            loadStarted = true;
        }
        if (start) {
            load(this);
        }
        return value;
    }

    @Override
    public void accept(Object obj) {
        value = obj;
    }
}
