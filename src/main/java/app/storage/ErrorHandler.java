package app.storage;

/**
 * Receives an error that a banner layout ran into.
 */
public interface ErrorHandler {
    void handleError(Throwable error);
}
