package app.consent;

/** What a FormComponentBuilder builds: the wiring of one form. */
interface FormComponent {
}
