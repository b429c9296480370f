package app.consent;

/** The per-form setting of a ConsentHandler; the forms built here need none. */
final class HandlerConfig {
}
