/*
 * Callback interface that hands a FormError, with code and message, to its implementer.
 */
package app.forms;

import app.form.FormError;

public interface FormErrorListener {
    void onFormError(FormError error);
}
