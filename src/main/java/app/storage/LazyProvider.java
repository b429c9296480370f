/*
 * Caches the delegate's result using double-checked locking on a volatile field. The first get
 * calls the delegate under the lock, and later calls return the cached value without locking.
 */
package app.storage;

public final class LazyProvider implements Provider {

    public boolean isInitialized() {
        return mInitialized;
    }

    private volatile Object value;
    private volatile boolean mInitialized = false;
    private final Provider delegate;

    public LazyProvider(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        Object v = value;
        // A null result is not cached, so a delegate returning null is called again on each get
        // even though mInitialized becomes true.
        if (v == null) {
            synchronized (this) {
                v = value;
                if (v == null) {
                    value = v = delegate.get();
                    mInitialized = true;
                }
            }
        }
        return v;
    }
}
