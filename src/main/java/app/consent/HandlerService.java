package app.consent;

/** Where a form's page messages go: the ConsentForm that loaded the page, set when it is built. */
final class HandlerService {
    ConsentForm form;
}
