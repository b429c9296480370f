package app.form;

import app.consent.ConsentStore;

public interface FormLoadListener {
    void onFormLoaded(ConsentStore form);
}
