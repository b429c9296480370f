package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.dalmefen.staticwall.poland.wallpaper.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import adserver.AdServer;
import app.storage.PrefsHolder;

/**
 * Starts the app in Robolectric as Android would: the manifest's launcher activity, then each
 * screen the app opens (a category row, then a thumbnail tapped), each drawn to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private int shots;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET); // granted at install
        AdServer server = AdServer.start();
        PrefsHolder.init(app);
        for (String host : new String[] {"adserver", "pserver", "medserver", "owserver"}) {
            PrefsHolder.apply(PrefsHolder.getInstance().getServerSettings().edit()
                    .putString(host, server.address()));
        }
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity categories = open(started(splash));
        AdapterView<?> rows = categories.findViewById(R.id.mylist);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity grid = open(started(categories));
        AdapterView<?> thumbnails = grid.findViewById(R.id.grid_view);
        thumbnails.performItemClick(thumbnails.getChildAt(0), 0, 0);
        open(started(grid));
        server.stop();
    }

    /**
     * Waits for the activity to start one of the app's screens; an ad screen the ad SDK opens on
     * the way is shown, drawn and closed, as a person would close it.
     */
    private Intent started(Activity from) throws Exception {
        while (true) {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) {
                settle();
            } else if (intent.getComponent().getClassName().startsWith(R.class.getPackage().getName())) {
                return intent;
            } else {
                open(intent).finish();
            }
        }
    }

    /** Creates and shows the activity the intent names, lets it load, and draws it. */
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", ++shots + "-" + type.getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
        return activity;
    }

    /** Runs the main thread's queue for half a second while the app's threads work. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
