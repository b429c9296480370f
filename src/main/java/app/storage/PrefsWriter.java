package app.storage;

import androidx.preference.i_2;

final class PrefsWriter implements Runnable {
    final FileSharedPrefs prefs;

    PrefsWriter(FileSharedPrefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public void run() {
        // Failures are only logged. An exception leaves writtenVersion unchanged.
        try {
            FileSharedPrefs.writeToFile(prefs, prefs.file);
        } catch (Exception e) {
            i_2.c("Couldn't write to " + prefs.file, e);
        }
    }
}
