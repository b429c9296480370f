package app.consent;

/** The form's own settings; the forms built here have none. */
final class SettingsStore {
}
