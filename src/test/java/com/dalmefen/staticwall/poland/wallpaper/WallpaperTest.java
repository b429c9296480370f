/*
 * Opens ActionActivity at a position, after a GridViewActivity has recorded the screen size. It
 * checks the pager and the mode radio group, sharing through a temporary JPEG, setting the system
 * wallpaper, and the storage permission prompt. Saving and setting images finish asynchronously,
 * so the tests wait on a visible result: a started chooser, a toast, a dialog or the wallpaper
 * bitmap. Tests that need storage grant READ_MEDIA_IMAGES first. The permission test overrides
 * Build.VERSION.SDK_INT and sets it back to 35 in finally blocks.
 */
package com.dalmefen.staticwall.poland.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.catalog.WallpaperCatalog;
import app.storage.FileHelper;

/** The wallpaper screen: pages, modes, sharing, setting, the permission prompt, the temp file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    private Application app;

    @Before
    public void start() throws Exception {
        app = Run.start();
    }

    @After
    public void stop() throws InterruptedException {
        Run.stop();
    }

    /** Opened from the grid, which has read the screen's size, as the app opens it. */
    private ActivityController<ActionActivity> open(int position) {
        Robolectric.buildActivity(GridViewActivity.class).setup();
        Intent intent = new Intent(app, ActionActivity.class).putExtra("position", position);
        return Robolectric.buildActivity(ActionActivity.class, intent).setup();
    }

    @Test
    public void onePagePerWallpaperAndTheModeFollowsTheRadioGroup() throws Exception {
        ActionActivity screen = open(1).get();
        ViewPager pager = screen.findViewById(R.id.pager);
        RadioGroup modes = screen.findViewById(R.id.modeGroup);
        // One page for each file in assets/wallpapers; the page opened is the position extra.
        assertEquals(app.getAssets().list("wallpapers").length, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The page starts in night mode, which is wallpaperMode 1; normal maps to 0.
        assertEquals(R.id.mode_night, modes.getCheckedRadioButtonId());
        assertEquals(1, screen.wallpaperMode);
        modes.check(R.id.mode_normal);
        assertEquals(0, screen.wallpaperMode);
        pager.setCurrentItem(2);
        // Turning the page updates the static assetName to that page's catalog entry and puts the
        // mode back to night.
        assertEquals(WallpaperCatalog.assetNames[2], ActionActivity.assetName);
        assertEquals(R.id.mode_night, modes.getCheckedRadioButtonId());
    }

    @Test
    public void shareSendsTheJpegThroughTheFileProviderAndItGoesOnResumeAndDestroy() throws Exception {
        // Granted so that sharing goes ahead instead of prompting.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ActivityController<ActionActivity> controller = open(0);
        ActionActivity screen = controller.get();
        // Two rounds: the first checks that the temp file is deleted on resume, the second that it
        // is deleted on destroy.
        for (int round = 0; round < 2; round++) {
            screen.findViewById(R.id.action_button).performClick();
            Run.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("image/jpeg", send.getType());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // The JPEG goes out as a content URI under the package-named authority, at path
            // pictures/examplestudio.jpg.
            assertEquals("content://" + app.getPackageName() + "/pictures/examplestudio.jpg",
                    uri.toString());
            File temp = screen.tempFile;
            // The shared JPEG keeps the whole image's width of 480 pixels.
            assertEquals(480, BitmapFactory.decodeFile(temp.getPath()).getWidth());
            if (round == 0) {
                controller.pause().resume();
            } else {
                controller.pause().stop().destroy();
            }
            assertFalse(temp.exists());
        }
    }

    @Test
    public void aJpegThatCantBeWrittenIsReportedAndNotShared() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ActionActivity screen = open(0).get();
        // A folder in the JPEG's place, which can't be deleted or opened for writing.
        File blocked = new File(FileHelper.getStorageDir(screen), "examplestudio.jpg");
        assertTrue(new File(blocked, "inside").mkdirs());
        screen.findViewById(R.id.action_button).performClick();
        // Waits until the latest dialog is no longer the progress dialog, that is, until the save
        // has ended.
        Run.until(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertEquals(app.getString(R.string.wallpaper_share_fail), shadowOf(
                (AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // No chooser is started when the write fails.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private Bitmap wallpaper() {
        // The WallpaperManager shadow keeps the last bitmap set for the system screen.
        return shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void setsTheWholeImageInMode0AndTheScreenRatioCropInMode1() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ActionActivity screen = open(0).get();
        ((RadioGroup) screen.findViewById(R.id.modeGroup)).check(R.id.mode_normal);
        screen.findViewById(R.id.save_button).performClick();
        Run.until(() -> "Wallpaper set".equals(ShadowToast.getTextOfLatestToast()));
        // mode_normal sets the whole 480 x 800 image unchanged.
        assertEquals(480, wallpaper().getWidth());
        assertEquals(800, wallpaper().getHeight());

        ((RadioGroup) screen.findViewById(R.id.modeGroup)).check(R.id.mode_night);
        screen.findViewById(R.id.save_button).performClick();
        // Night mode gives an 800-wide result, so waiting on the width also waits for the second
        // set to finish.
        Run.until(() -> wallpaper().getWidth() == 800);
        // A square of the image's height; the crop (480 x 705 at the 320 x 470 screen's ratio)
        // drawn from x = (800 - 800 * 320 / 470) / 2 = 128.
        Bitmap set = wallpaper();
        assertEquals(800, set.getHeight());
        int colour = BitmapFactory.decodeStream(app.getAssets().open(ActionActivity.assetName))
                .getPixel(0, 0);
        // With the crop at x 128 and 480 wide, columns 128 to 607 are drawn, so 127 and 609 fall
        // outside while 129 and 606 fall inside. Its 705 rows put y 703 inside and 706 outside,
        // and the rest of the square stays transparent.
        assertEquals(Color.TRANSPARENT, set.getPixel(127, 300));
        assertTrue(near(colour, set.getPixel(129, 300)));
        assertTrue(near(colour, set.getPixel(606, 703)));
        assertEquals(Color.TRANSPARENT, set.getPixel(609, 300));
        assertEquals(Color.TRANSPARENT, set.getPixel(300, 706));

        // With no cropped file to draw, nothing is set and the failure is shown.
        new File(FileHelper.getStorageDir(screen), "examplestudio_wallpaper.jpg").delete();
        // Called directly after deleting the cropped file it draws from.
        screen.setCroppedWallpaper();
        assertEquals(app.getString(R.string.wallpaper_fail), ShadowToast.getTextOfLatestToast());
        // sameAs: the bitmap from the second set is still in place.
        assertTrue(set.sameAs(wallpaper()));
    }

    private static boolean near(int expected, int actual) {
        // Each channel may differ by up to 7, to absorb small colour changes from JPEG encoding
        // and scaling.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8;
    }

    private void expectPrompt(ActionActivity screen, int sdk, String... permissions) {
        // Changed for this single check, then set to 35 in finally whatever the outcome.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        try {
            // A false result must also issue the request that is read back below.
            assertFalse(ActionActivity.hasStoragePermission(screen));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(permissions, request.requestedPermissions);
        // 128 is the request code the app is expected to use for this prompt.
        assertEquals(128, request.requestCode);
    }

    @Test
    public void storagePermissionIsPromptedForByApiLevel() throws Exception {
        ActionActivity screen = open(0).get();
        // Without it, setting the wallpaper shows no result but asks for it.
        screen.findViewById(R.id.save_button).performClick();
        Run.until(() -> shadowOf(screen).getLastRequestedPermission() != null);
        // Null: neither a success nor a failure toast was shown.
        assertNull(ShadowToast.getTextOfLatestToast());

        // At 33, READ_MEDIA_IMAGES; at 31, READ_EXTERNAL_STORAGE alone; at 23, both read and write
        // external storage.
        expectPrompt(screen, 33, Manifest.permission.READ_MEDIA_IMAGES);
        expectPrompt(screen, 31, Manifest.permission.READ_EXTERNAL_STORAGE);
        expectPrompt(screen, 23, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            // Below 23 no runtime permission is needed, so it reports true without any grant.
            assertTrue(ActionActivity.hasStoragePermission(screen));
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // At 30 the granted WRITE_EXTERNAL_STORAGE is enough; at 32 the same grant is not.
            assertTrue(ActionActivity.hasStoragePermission(screen));
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
            assertFalse(ActionActivity.hasStoragePermission(screen));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }
}
