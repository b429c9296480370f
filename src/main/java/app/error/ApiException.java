package app.error;

/**
 * A request to one of the ad SDK's servers failed: every host was tried, or one refused it.
 */
public class ApiException extends Exception {
    public ApiException(Throwable cause) {
        super(cause);
    }
}
