package app.storage;

/**
 * Keeps the delegate's value for the given time before asking for it again.
 */
final class TimedProvider implements Provider {
    private final long maxAgeMs;
    private final Provider delegate;
    private Object value;
    private long loadedAt;

    TimedProvider(long maxAgeMs, Provider delegate) {
        this.maxAgeMs = maxAgeMs;
        this.delegate = delegate;
    }

    @Override
    public synchronized Object get() {
        long now = System.currentTimeMillis();
        if (value == null || now - loadedAt > maxAgeMs || now < loadedAt) {
            value = delegate.get();
            loadedAt = now;
        }
        return value;
    }
}
