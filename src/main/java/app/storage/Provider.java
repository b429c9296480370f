package app.storage;

/**
 * Supplies a value on demand.
 */
public interface Provider {
    Object get();
}
