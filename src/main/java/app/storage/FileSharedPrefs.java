/*
 * A string and long key-value store kept in a binary file at filesDir/ab/<name>.dat, with one
 * shared instance per name. open loads that file, or on first use copies an existing
 * SharedPreferences XML of the same name and schedules a write. Getters and PrefsEditor changes
 * synchronize on the instance. Each apply bumps version and, when no write is pending, posts a
 * delayed DispatchRunnable. writeToFile snapshots the maps and writes only when version is ahead
 * of writtenVersion: first string pairs and a marker, then string-and-long pairs and a marker.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.appbrain.core.SdkLog;

import app.core.AppUtils;
import data.CorruptDataException;
import data.DataReader;
import data.DataWriter;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A key-value store for string and long values, kept in a file.
 * Changes are written to the file in the background.
 */
public final class FileSharedPrefs {

    /**
     * Synchronizing on this map makes two open calls for the same name share one instance and one
     * file.
     */
    private static final HashMap<String, FileSharedPrefs> instances = new HashMap<>();

    public static FileSharedPrefs open(Context c, String name) {
        synchronized (instances) {
            FileSharedPrefs prefs = instances.get(name);
            if (prefs == null) {
                File fileBase = c.getFilesDir();
                File subDir = new File(fileBase, "ab");
                // The result is ignored, because mkdirs returns false when the directory already
                // exists.
                subDir.mkdirs();
                File file = new File(subDir, name + ".dat");
                prefs = new FileSharedPrefs(file);
                // The .dat file takes precedence; the XML is only consulted when no .dat file
                // exists yet.
                if (file.exists()) {
                    prefs.load();
                } else {
                    // Try and load from a regular SharedPrefs file.
                    String prefsDir = c.getFilesDir().getParent();
                    // The parent of filesDir is the app data directory, where the platform keeps
                    // shared_prefs/<name>.xml.
                    File prefsFile = new File(new File(prefsDir, "shared_prefs"), name + ".xml");
                    if (prefsFile.exists()) {
                        SharedPreferences preferences = c.getSharedPreferences(name, Context.MODE_PRIVATE);
                        prefs.importPreferences(preferences);
                    }
                }
                instances.put(name, prefs);
            }
            return prefs;
        }
    }

    /**
     * Integer and Boolean values are widened into the long map, with booleans stored as 1 or 0.
     * Floats, string sets and any other types are logged and dropped.
     */
    private synchronized void importPreferences(SharedPreferences preferences) {
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            Object val = entry.getValue();
            if (val instanceof String) {
                strings.put(entry.getKey(), (String) val);
            } else if (val instanceof Integer) {
                longs.put(entry.getKey(), ((Integer) val).longValue());
            } else if (val instanceof Long) {
                longs.put(entry.getKey(), (Long) val);
            } else if (val instanceof Boolean) {
                longs.put(entry.getKey(), ((Boolean) val) ? 1L : 0L);
            } else {
                SdkLog.debug("Unhandled value type:  " + entry.getKey() + " " + val + " " + val.getClass());
            }
        }
        // Uses the same scheduling as PrefsEditor.apply, so the imported values reach the .dat
        // file and later opens skip the XML.
        version.incrementAndGet();
        if (writeScheduled.compareAndSet(false, true)) {
            Scheduler.postDelayed(new DispatchRunnable(1, this), 100);
        }
    }

    private static void makeWritable(File file) {
        if (file.exists() && !file.canWrite()) {
            SdkLog.debug("making file " + file + " writable.");
            file.setWritable(true);
        }
    }

    static void writeToFile(FileSharedPrefs prefs, File file) throws IOException {
        // Locking writtenVersion lets only one writer run at a time. The check skips the write
        // when this version is already on disk; for example, if version 3 was written and version
        // is still 3, the method returns.
        synchronized (prefs.writtenVersion) {
            // Read before the snapshot, so any edit whose apply comes later leaves version above
            // writtenVersion and gets written on a later call.
            int currentVersion = prefs.version.get();
            if (currentVersion <= prefs.writtenVersion.get()) {
                // We are already written
                return;
            }
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(32768);
            DataWriter w = DataWriter.create(outputStream);
            Map<String, String> writeStrings;
            Map<String, Long> writeLongs;
            // Copies the maps under the same instance lock that getters and PrefsEditor use, so
            // serialization runs without holding that lock.
            synchronized (prefs) {
                writeStrings = new HashMap<>(prefs.strings);
                writeLongs = new HashMap<>(prefs.longs);
            }
            for (Map.Entry<String, String> entry : writeStrings.entrySet()) {
                w.writeString(entry.getKey());
                w.writeString(entry.getValue());
            }
            // load reads string pairs until this marker and then long pairs, so the section order
            // here must match it.
            w.writeString(COMMIT_STRING);
            for (Map.Entry<String, Long> entry : writeLongs.entrySet()) {
                w.writeString(entry.getKey());
                w.writeLong(entry.getValue());
            }
            w.writeString(COMMIT_STRING);
            w.flush();
            outputStream.close();

            byte[] data = outputStream.toByteArray();
            // Writing to a temp file and renaming it keeps the old file whole if the write is cut
            // short.
            File tmpFile = new File(file.getPath() + ".tmp");
            makeWritable(tmpFile);
            FileOutputStream fileOut = null;
            try {
                fileOut = new FileOutputStream(tmpFile);
                fileOut.write(data);
            } finally {
                AppUtils.closeQuietly(fileOut);
            }
            makeWritable(file);
            boolean written = tmpFile.renameTo(file);
            if (!written) {
                SdkLog.debug("rename " + tmpFile + " to " + file + " failed.");

                // Deletes the target and retries the rename, for file systems where a rename won't
                // replace an existing file.
                if (!file.delete()) {
                    SdkLog.debug("unable to delete file " + file);
                }
                if (!tmpFile.exists()) {
                    SdkLog.debug("temp file is gone after failed rename " + tmpFile);
                } else {
                    // Try again.
                    written = tmpFile.renameTo(file);
                    if (written) {
                        SdkLog.debug("rename succeeded after deleting target file");
                    }
                }
            }
            // As a last resort, the file is overwritten in place.
            if (!written) {
                SdkLog.debug("writing file directly");
                makeWritable(file);
                fileOut = null;
                try {
                    fileOut = new FileOutputStream(file);
                    fileOut.write(data);
                } finally {
                    AppUtils.closeQuietly(fileOut);
                }
            }
            // Only reached without an exception; an IOException leaves writtenVersion unchanged,
            // so a later call writes again.
            prefs.writtenVersion.set(currentVersion);
        }
    }

    private static final String COMMIT_STRING = "~~%%!!";

    final File file;
    final HashMap<String, String> strings = new HashMap<>();
    final HashMap<String, Long> longs = new HashMap<>();
    /**
     * compareAndSet from false lets only the caller that flips it post a write task.
     */
    final AtomicBoolean writeScheduled = new AtomicBoolean();
    final AtomicInteger version = new AtomicInteger();
    /**
     * Starts at -1 so the first write goes ahead even when version is still 0.
     */
    private final AtomicInteger writtenVersion = new AtomicInteger(-1);
    Runnable writeTask = new PrefsWriter(this);

    private FileSharedPrefs(File file) {
        this.file = file;
    }

    private void load() {
        // Uses a 32 KB buffer, the same size as the write buffer.
        try (InputStream fileInput = new BufferedInputStream(new FileInputStream(file), 32768)) {
            DataReader r = DataReader.create(fileInput);
            // Holds the instance lock while filling the maps, so getters never see a half-loaded
            // state.
            synchronized (this) {
                while (true) {
                    String key = r.readString();
                    if (COMMIT_STRING.equals(key)) {
                        break;
                    }
                    String val = r.readString();
                    strings.put(key, val);
                }
                while (true) {
                    String key = r.readString();
                    if (COMMIT_STRING.equals(key)) {
                        break;
                    }
                    long val = r.readLong();
                    longs.put(key, val);
                }
            }
        } catch (Exception e) {
            // Entries read before the failure stay in the maps. Only a CorruptDataException
            // deletes the file; other errors, such as I/O errors, keep it.
            SdkLog.error("Error reading from " + file, e);
            if (e instanceof CorruptDataException) {
                // Delete the corrupt file.
                try {
                    file.delete();
                } catch (Exception e2) {}
            }
        }
    }

    public synchronized String getString(String key, String defValue) {
        String result = strings.get(key);
        return result != null ? result : defValue;
    }

    public synchronized int getInt(String key, int defValue) {
        Long result = longs.get(key);
        // intValue keeps the low 32 bits, so 4294967297L reads as 1.
        return result == null ? defValue : result.intValue();
    }

    public synchronized long getLong(String key, long defValue) {
        Long result = longs.get(key);
        return result == null ? defValue : result;
    }

    public synchronized boolean hasExpBits() {
        // True when the key is present in either map.
        return strings.containsKey("expbits") || longs.containsKey("expbits");
    }

    public SharedPreferences.Editor edit() {
        // Each call returns a new editor over the same maps; its changes are visible to getters at
        // once and are persisted after apply.
        return new PrefsEditor(this);
    }
}
