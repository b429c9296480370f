package app.form;

/** Told when the consent form closes; the error is null when the user made a choice. */
public interface FormDismissListener {
    void a(FormError error);
}
