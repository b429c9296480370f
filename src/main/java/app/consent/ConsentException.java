package app.consent;

import app.form.FormError;

/** A failed consent request or form; the code is a FormError code. */
public final class ConsentException extends Exception {

    private final int code;

    public ConsentException(String message, int code) {
        super(message);
        this.code = code;
    }

    public final FormError toFormError() {
        return new FormError(code, getMessage());
    }
}
