package app.consent;

/** The SDK session a form belongs to; it carries no state. */
final class ConsentSession {
}
