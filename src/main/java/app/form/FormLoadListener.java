/*
 * Callback interface that hands a ConsentFormDialog to its implementer.
 */
package app.form;

import app.consent.ConsentFormDialog;

public interface FormLoadListener {
    void onFormLoaded(ConsentFormDialog form);
}
