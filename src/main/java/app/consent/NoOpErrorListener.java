/*
 * A single shared FormErrorListener that ignores every error it receives.
 */
package app.consent;

import app.form.FormError;
import app.forms.FormErrorListener;

enum NoOpErrorListener implements FormErrorListener {
    INSTANCE;

    @Override
    public void onFormError(FormError error) {
    }
}
