/*
 * Opens GridViewActivity after Run.start and checks three things. Its thumbnails come from the
 * thumbs assets and open ActionActivity at their own position. Its start logs an Analytics report
 * with the screen size and the app's id and version. Its two buttons open the Play Store publisher
 * page and the SDK offer wall.
 */
package com.dalmefen.staticwall.poland.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import com.appbrain.AppBrainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** The thumbnail grid: its thumbnails, the device report, its buttons, and opening a wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridTest {
    private Application app;

    @Before
    public void start() throws Exception {
        app = Run.start();
    }

    @After
    public void stop() throws InterruptedException {
        Run.stop();
    }

    @Test
    public void thumbnailsFromTheAssetsOpenTheirWallpaperAndTheDeviceIsReported() throws Exception {
        GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class).setup().get();
        GridView thumbnails = grid.findViewById(R.id.grid_view);
        // One grid item for each file in assets/thumbs.
        assertEquals(app.getAssets().list("thumbs").length, thumbnails.getCount());
        // Pixel (1, 1) of 03.png is the reference for the third child, whose image loads
        // asynchronously.
        int colour = BitmapFactory.decodeStream(app.getAssets().open("thumbs/03.png")).getPixel(1, 1);
        ImageView third = thumbnails.getChildAt(2).findViewById(R.id.thumb_item_image);
        Run.until(() -> third.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) third.getDrawable()).getBitmap().getPixel(1, 1) == colour);

        // The first Analytics entry must contain the 320x470 screen size the app read, followed by
        // a D: field, and then the package id with version 1.0.
        String report = ShadowLog.getLogsForTag("Analytics").get(0).msg;
        assertTrue(report, report.contains("|S:320x470|D:"));
        assertTrue(report, report.contains("|APPID:" + app.getPackageName() + "|APPVER:1.0"));

        // Position 2 is both the clicked position and the extra expected on the started screen.
        thumbnails.performItemClick(thumbnails.getChildAt(2), 2, 2);
        assertEquals(2, Run.started(grid, ActionActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void buttonsOpenThePublisherAndTheOfferWall() throws Exception {
        GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class).setup().get();
        grid.findViewById(R.id.exit_wallpaper_gridview_button).performClick();
        Intent publisher = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, publisher.getAction());
        assertEquals("https://play.google.com/store/apps", publisher.getDataString());

        grid.findViewById(R.id.cancel_wallpaper_gridview_button).performClick();
        assertEquals("offerwall", Run.started(grid, AppBrainActivity.class).getStringExtra("screen"));
    }
}
