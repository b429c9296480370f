package app.storage;

/**
 * Records the first-run time once the preference files are loaded.
 */
final class AppStartListener implements Runnable {
    final AppProperties properties;

    AppStartListener(AppProperties properties) {
        this.properties = properties;
    }

    @Override
    public void run() {
        AppProperties.getInstalledSince();
    }
}
