package app.request;

/** What a consent request tells the server about the app. */
public final class AppInfo {

    public final String packageName;

    AppInfo(String packageName) {
        this.packageName = packageName;
    }
}
