package app.form;

/**
 * A consent error: code 1 internal, 2 internet, 3 invalid operation, 4 time-out.
 */
public final class FormError {

    public final int code;
    public final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
