package app.consent;

/** What a RequestBuilder builds: the wiring of one form. */
interface FormComponent {
}
