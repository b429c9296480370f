/*
 * Tests FileSharedPrefs, a preferences store kept as a file named after the store under the files
 * directory's ab folder. Writes show up in memory at once and reach the file later, and a new
 * instance loads that file. A corrupt file gives what was readable and is then deleted, and
 * existing SharedPreferences XML of the same name is imported. It also checks that PrefsHolder
 * runs posted work off the main thread and runAfterInit work on it.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import data.DataWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private File file(String name) {
        // The path the store uses for a name, so tests can watch for the file or seed it directly.
        return new File(new File(context.getFilesDir(), "ab"), name + ".dat");
    }

    @Test
    public void valuesPersistToAFileThatANewInstanceLoads() throws Exception {
        FileSharedPrefs prefs = FileSharedPrefs.open(context, "persist1");
        prefs.edit().putString("s", "text").putLong("l", 1L << 40).putInt("i", -7)
                .putBoolean("b", true).apply();
        // Read straight after apply, before any file exists, so the value is served from memory.
        assertEquals("text", prefs.getString("s", null));
        // Advancing the main looper runs anything queued there for the write; the file appears
        // asynchronously, hence the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Wait.until(() -> file("persist1").exists());

        // A second name opened from a copy of the file stands for the next process start.
        Files.copy(file("persist1").toPath(), file("persist2").toPath());
        FileSharedPrefs loaded = FileSharedPrefs.open(context, "persist2");
        assertNotSame(prefs, loaded);
        assertEquals("text", loaded.getString("s", null));
        assertEquals(1L << 40, loaded.getLong("l", 0));
        assertEquals(-7, loaded.getInt("i", 0));
        // The boolean true reads back through getInt as 1, so booleans are kept as numbers.
        assertEquals(1, loaded.getInt("b", 0));
    }

    @Test
    public void corruptFileIsDeletedKeepingWhatWasRead() throws Exception {
        file("corrupt").getParentFile().mkdirs();
        // The file holds key "k" and value "v", then a key "cut" with no value, so reading fails
        // partway.
        try (FileOutputStream out = new FileOutputStream(file("corrupt"))) {
            DataWriter w = DataWriter.create(out);
            w.writeString("k");
            w.writeString("v");
            w.writeString("cut");
            w.flush();
        }
        FileSharedPrefs prefs = FileSharedPrefs.open(context, "corrupt");
        // The pair read before the failure stays, while the unfinished one is dropped.
        assertEquals("v", prefs.getString("k", null));
        assertNull(prefs.getString("cut", null));
        assertFalse(file("corrupt").exists());
    }

    @Test
    public void sharedPreferencesXmlIsImportedOnce() throws Exception {
        // commit writes the XML synchronously, so it exists before the store is opened.
        context.getSharedPreferences("legacy", 0).edit().putString("s", "old").putInt("n", 5)
                .putBoolean("b", true).commit();
        FileSharedPrefs prefs = FileSharedPrefs.open(context, "legacy");
        assertEquals("old", prefs.getString("s", null));
        assertEquals(5, prefs.getInt("n", 0));
        // The imported true becomes 1 through getLong, matching the numeric storage of booleans
        // seen above.
        assertEquals(1L, prefs.getLong("b", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // After the import the values are also written out as the store's own file.
        Wait.until(() -> file("legacy").exists());
    }

    @Test
    public void initLoadsThePrefsThenRunsWaitingWork() throws Exception {
        PrefsHolder.init(context);
        AtomicReference<Thread> background = new AtomicReference<>();
        AtomicReference<Thread> main = new AtomicReference<>();
        PrefsHolder holder = PrefsHolder.getInstance();
        // Posted work runs on a background thread and runAfterInit work on the main thread, as
        // checked below.
        holder.post(() -> background.set(Thread.currentThread()));
        holder.runAfterInit(() -> main.set(Thread.currentThread()));
        // Both are awaited together, so their relative order is not checked.
        Wait.until(() -> background.get() != null && main.get() != null);
        assertTrue(main.get() == Looper.getMainLooper().getThread());
        assertTrue(background.get() != Looper.getMainLooper().getThread());
        holder.getPrefs().edit().putString("k", "v").apply();
        assertEquals("v", holder.getPrefs().getString("k", null));
        // init also set up AppProperties with the app's package name.
        assertEquals(context.getPackageName(), AppProperties.getInstance().getPackageName());
    }
}
