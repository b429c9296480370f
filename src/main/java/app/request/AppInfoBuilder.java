/*
 * Builds an AppInfo from the application's package name, read on each build call rather than at
 * construction.
 */
package app.request;

import android.app.Application;

public final class AppInfoBuilder {

    private final Application application;

    public AppInfoBuilder(Application application) {
        this.application = application;
    }

    public final AppInfo build() {
        return new AppInfo(application.getPackageName());
    }
}
