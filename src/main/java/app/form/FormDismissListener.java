package app.form;

/** Told when the consent form closes; the error is null when the user made a choice. */
public interface FormDismissListener {
    void onConsentFormDismissed(FormError error);
}
