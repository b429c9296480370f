/*
 * A Runnable that persists a FileSharedPrefs by calling writeToFile, and logs any exception
 * instead of throwing it into the running thread.
 */
package app.storage;

import com.appbrain.core.SdkLog;

final class PrefsWriter implements Runnable {
    final FileSharedPrefs prefs;

    PrefsWriter(FileSharedPrefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public void run() {
        try {
            FileSharedPrefs.writeToFile(prefs, prefs.file);
        } catch (Exception e) {
            SdkLog.error("Couldn't write to " + prefs.file, e);
        }
    }
}
