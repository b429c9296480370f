/*
 * Opens MainCategory and the screens it leads to, after Run.start has reset the app's statics and
 * pointed the SDK hosts at a local AdServer. The tests check the list rows, the link and share
 * buttons, the promo flag and the consent flow. The consent form is found as a dialog whose
 * WebView has a "consent" JavaScript interface, and it is answered as its page would answer, with
 * a write of TCF values and then a dismiss. Banner requests are observed through the no-fill day
 * pref: it is filled in when a request returns no ad and cleared when one loads, so an empty value
 * after clearing it means no request was made. AppUtils.bannerView and adShowing are statics
 * shared across screens, and the tests set them directly.
 */
package com.dalmefen.staticwall.poland.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.appbrain.AppBrainActivity;

import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.shadows.ShadowDialog;

import app.consent.ConsentHandler;
import app.core.AppUtils;

/** The category list, its buttons, the consent flow and the shared banner. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoriesTest {
    /**
     * The default locale is captured at construction, so tests that switch to pl-PL can restore it
     * in stop.
     */
    private final Locale locale = Locale.getDefault();
    private Application app;

    @Before
    public void start() throws Exception {
        app = Run.start();
    }

    @After
    public void stop() throws InterruptedException {
        Run.stop();
        Locale.setDefault(locale);
    }

    private ActivityController<MainCategory> open() throws InterruptedException {
        ActivityController<MainCategory> main = Robolectric.buildActivity(MainCategory.class).setup();
        // setup() runs the lifecycle up to resume; settle then lets the work the start posted run.
        Run.settle();
        return main;
    }

    private String noFillDay() {
        // Returns "" when the key is absent, so "" means no no-fill day is recorded.
        return app.getSharedPreferences(app.getPackageName(), 0)
                .getString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", "");
    }

    private void setNoFillDay(String day) {
        app.getSharedPreferences(app.getPackageName(), 0).edit()
                .putString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", day).commit();
    }

    @Test
    public void rowsShowTitleAndIconAndOpenTheGridSliding() throws Exception {
        MainCategory main = open().get();
        ListView list = main.findViewById(R.id.mylist);
        assertEquals(1, list.getCount());
        View row = list.getChildAt(0);
        assertEquals("All wallpapers (4)", ((TextView) row.findViewById(R.id.menu_item_title)).getText());
        // Pixel (1, 1) of the asset, decoded here, is the reference the icon must match; the icon
        // loads asynchronously, hence the wait.
        int iconColour = BitmapFactory.decodeStream(app.getAssets().open("icons/all.png"))
                .getPixel(1, 1);
        ImageView icon = row.findViewById(R.id.menu_item_image);
        Run.until(() -> icon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(1, 1) == iconColour);

        list.performItemClick(row, 0, 0);
        Run.started(main, GridViewActivity.class);
        // These are the enter and exit animations recorded for the grid's start.
        assertEquals(R.anim.slide_in_right, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_left, shadowOf(main).getPendingTransitionExitAnimationResourceId());
    }

    private Intent clicked(MainCategory main, int button) {
        main.findViewById(button).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private String viewed(MainCategory main, int button) {
        Intent intent = clicked(main, button);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void buttonsShareTheAppOpenTheLinksAndShowTheOfferWall() throws Exception {
        MainCategory main = open().get();
        // Drains everything open() started, so each clicked() call below reads only the intent of
        // its own button.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // whatever the start opened
        }
        Intent chooser = clicked(main, R.id.jbo);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        String store = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        // The title, a blank line, then the Play Store page of the app's own package.
        assertEquals("Poland Wallpapers\n\n" + store, share.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals(store, viewed(main, R.id.jbar2));
        assertEquals("https://www.instagram.com/", viewed(main, R.id.jbo_insta));
        assertEquals("https://play.google.com/store/apps", viewed(main, R.id.jbar));
        assertEquals("https://www.facebook.com/", viewed(main, R.id.jbar_fb));

        main.findViewById(R.id.jbot).performClick();
        // The offer wall opens through the SDK's activity, so it is looked up by class among the
        // started intents.
        Intent wall = Run.started(main, AppBrainActivity.class);
        assertEquals("offerwall", wall.getStringExtra("screen"));
    }

    private static java.util.List<Dialog> forms() {
        // Copied so that removeIf leaves Robolectric's list of shown dialogs untouched; dialogs
        // without a consent WebView are dropped.
        java.util.List<Dialog> forms = new java.util.ArrayList<>(ShadowDialog.getShownDialogs());
        forms.removeIf(dialog -> handler(dialog) == null);
        return forms;
    }

    /** The resources of a build with show_appbrain_ads false. */
    @Implements(Resources.class)
    public static class PromoOff extends ShadowResources {
        @RealObject
        private Resources resources;

        @Implementation
        protected boolean getBoolean(int id) {
            TypedValue value = new TypedValue();
            resources.getValue(id, value, true);
            // Every boolean resource reads as stored except show_appbrain_ads, which is forced
            // false; for a bool, value.data is non-zero when true.
            return id != R.bool.show_appbrain_ads && value.data != 0;
        }
    }

    @Test
    @Config(shadows = PromoOff.class)
    public void promoButtonsCollapseWithTheFlagOff() throws Exception {
        // The promo button of each of three screens: MainCategory's jbot, the grid's cancel button
        // and the wallpaper screen's cancel button, the last opened at position 0.
        View[] promos = {open().get().findViewById(R.id.jbot),
                Robolectric.buildActivity(GridViewActivity.class).setup().get()
                        .findViewById(R.id.cancel_wallpaper_gridview_button),
                Robolectric.buildActivity(ActionActivity.class,
                        new Intent(app, ActionActivity.class).putExtra("position", 0)).setup().get()
                        .findViewById(R.id.cancel_wallpaper_button)};
        for (View promo : promos) {
            // Width 0 inside a laid-out parent of positive width means the button takes no space,
            // not merely that it is hidden.
            assertEquals(0, promo.getWidth());
            assertTrue(((View) promo.getParent()).getWidth() > 0);
        }
    }

    /** Waits for a consent form beyond the first `shown` ones. */
    private Dialog form(int shown) throws InterruptedException {
        // forms() is rebuilt on each poll, because a new form only appears in the list once it is
        // shown.
        Run.until(() -> forms().size() > shown);
        return forms().get(shown);
    }

    private static ConsentHandler handler(Dialog dialog) {
        // Only the first WebView in the dialog is checked, and a dialog without one yields null.
        WebView page = Run.find(dialog.getWindow().getDecorView(), WebView.class);
        return page == null ? null : (ConsentHandler) shadowOf(page).getJavascriptInterface("consent");
    }

    /** The person's choice on the consent form, as its page's buttons send it. */
    private void choose(Dialog form, String bit) throws InterruptedException {
        ConsentHandler handler = handler(form);
        // Ten purpose flags and 755 vendor flags, each set to bit: "1" grants every purpose and
        // vendor 755, "0" refuses them all, and both bases (consent and legitimate interest) get
        // the same strings.
        String purposes = bit.repeat(10);
        String vendors = bit.repeat(755);
        handler.postMessage("{\"action\":\"write\",\"values\":{\"IABTCF_gdprApplies\":1,"
                + "\"IABTCF_PurposeConsents\":\"" + purposes + "\","
                + "\"IABTCF_PurposeLegitimateInterests\":\"" + purposes + "\","
                + "\"IABTCF_VendorConsents\":\"" + vendors
                + "\",\"IABTCF_VendorLegitimateInterests\":\"" + vendors + "\"}}");
        // The dismiss follows the write as the page sends it; settle lets the app react before the
        // caller checks.
        handler.postMessage("{\"action\":\"dismiss\"}");
        Run.settle();
    }

    @Test
    public void consentFormAtStartGatesTheBannerAndItsButtonAsksAgain() throws Exception {
        // Tests that expect the form at start set pl-PL first.
        Locale.setDefault(new Locale("pl", "PL"));
        MainCategory main = open().get();
        Dialog form = form(0);
        assertTrue(form.isShowing());
        // While the form is open, the screen's own consent button stays GONE.
        assertEquals(View.GONE, main.findViewById(R.id.consent).getVisibility());
        // Cleared so that a non-empty value afterwards can only come from a request made after
        // consent.
        setNoFillDay("");
        choose(form, "1");
        assertFalse(form.isShowing());
        // Consent given: the banner is requested again (the stand-in has no fill).
        Run.until(() -> !noFillDay().isEmpty());

        // A second MainCategory, opened after consent, shows the button that opens the form again.
        ActivityController<MainCategory> nextScreen = open();
        MainCategory next = nextScreen.get();
        assertEquals(View.VISIBLE, next.findViewById(R.id.consent).getVisibility());
        next.findViewById(R.id.consent).performClick();
        // form(1): the form this click opens is the second one shown in the test.
        choose(form(1), "0");
        // Refused: the banner hides and nothing is requested.
        setNoFillDay("");
        // Made visible first, so INVISIBLE below proves that applyConsent hid it.
        AppUtils.bannerView.setVisibility(View.VISIBLE);
        MainCategory.applyConsent(next);
        Run.settle();
        assertEquals(View.INVISIBLE, AppUtils.bannerView.getVisibility());
        assertEquals("", noFillDay());
        // Coming back to the screen keeps to the refusal.
        nextScreen.pause().resume();
        Run.settle();
        assertEquals(View.INVISIBLE, AppUtils.bannerView.getVisibility());
        assertEquals("", noFillDay());
    }

    private static String daysAgo(int days) {
        // Today minus the given days, formatted as yyyyMMdd in Locale.US like the stored value.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(day.getTime());
    }

    @Test
    public void consentIsAskedAgainOnceTheNoFillDayIsTheIntervalOld() throws Exception {
        Locale.setDefault(new Locale("pl", "PL"));
        open();
        choose(form(0), "1");
        // Six days old: open() must not show a new form, so the count stays at 1, the answered
        // form still being in the shown list.
        setNoFillDay(daysAgo(6));
        open();
        Run.settle();
        assertEquals(1, forms().size());
        // Seven days old: the next open asks again, and form(1) waits for that second form.
        setNoFillDay(daysAgo(7));
        open();
        form(1);
    }

    private boolean bannerLoads(MainCategory main, int applies, String purposes, String purposesLi,
            String vendors, String vendorsLi) {
        // The IAB TCF keys go into the default shared preferences, "<package>_preferences", where
        // applyConsent reads them.
        main.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                .putInt("IABTCF_gdprApplies", applies)
                .putString("IABTCF_PurposeConsents", purposes)
                .putString("IABTCF_PurposeLegitimateInterests", purposesLi)
                .putString("IABTCF_VendorConsents", vendors)
                .putString("IABTCF_VendorLegitimateInterests", vendorsLi).commit();
        // Nulled first, so a non-null banner afterwards can only come from this applyConsent call.
        AppUtils.bannerView = null;
        MainCategory.applyConsent(main);
        return AppUtils.bannerView != null;
    }

    @Test
    public void adConsentNeedsVendor755AndPurposes2_7_9_10OnOneBasis() throws Exception {
        MainCategory main = open().get();
        String all = "1".repeat(10);
        String vendor = "0".repeat(754) + "1";
        // Passing cases: all purposes plus vendor 755 on consent, or both on legitimate interest;
        // "0101001011" sets purposes 2, 4, 7, 9 and 10 and also passes. Nothing stored fails.
        assertFalse(bannerLoads(main, 1, "", "", "", ""));
        assertTrue(bannerLoads(main, 1, all, "", vendor, ""));
        assertTrue(bannerLoads(main, 1, "", all, "", vendor));
        assertTrue(bannerLoads(main, 1, "0101001011", "", vendor, ""));
        // Failing cases: purposes on legitimate interest with the vendor on consent (bases mixed);
        // purpose 10 unset; only nine flags, so purpose 10 is missing; a vendor string only 754
        // long.
        assertFalse(bannerLoads(main, 1, "", all, vendor, ""));
        assertFalse(bannerLoads(main, 1, "1111111110", "", vendor, ""));
        assertFalse(bannerLoads(main, 1, "111111111", "", vendor, ""));
        assertFalse(bannerLoads(main, 1, all, "", "1".repeat(754), ""));
        // With gdprApplies 0, the banner loads without any consent strings.
        assertTrue(bannerLoads(main, 0, "", "", "", ""));
    }

    @Test
    public void bannerIsReattachedOnResumeAndRequestedOnlyWhileNoneShows() throws Exception {
        ActivityController<MainCategory> first = open();
        ViewGroup firstContainer = first.get().findViewById(R.id.adContaner);
        // The shared banner is attached to the first screen's container, and its no-fill request
        // recorded a day.
        assertSame(firstContainer, AppUtils.bannerView.getParent());
        assertNotEquals("", noFillDay());
        // An ad loads: the no-fill day is cleared and, while it shows, no new request is made.
        new ReloadAdListener(first.get()).onAdLoaded();
        assertEquals("", noFillDay());
        assertEquals(View.VISIBLE, AppUtils.bannerView.getVisibility());
        // A second screen resumes while adShowing is set: the same banner moves to its container
        // and the day stays empty, so no request is made.
        ActivityController<MainCategory> second = open();
        assertSame(second.get().findViewById(R.id.adContaner), AppUtils.bannerView.getParent());
        assertEquals("", noFillDay());
        // Once none shows, the next resume requests again.
        AppUtils.adShowing = false;
        first.pause().resume();
        Run.settle();
        assertSame(firstContainer, AppUtils.bannerView.getParent());
        // The resume moved the banner back to the first container and made a new request, filling
        // the day again with no fill.
        assertNotEquals("", noFillDay());
    }

    @Test
    public void backFinishesAndALongBackEndsTheApp() throws Exception {
        for (Class<? extends MasterActivity> type : java.util.List.of(MainCategory.class,
                GridViewActivity.class)) {
            // A plain back on a new screen finishes it.
            MasterActivity screen = Robolectric.buildActivity(type).setup().get();
            screen.onBackPressed();
            assertTrue(screen.isFinishing());

            screen = Robolectric.buildActivity(type).setup().get();
            // Starts at -1, so 0 afterwards proves exit was called with status 0.
            int[] exit = {-1};
            SecurityManager before = System.getSecurityManager();
            // checkExit records the status and throws so that System.exit doesn't end the test
            // JVM; checkPermission allows everything else, including putting the old manager back.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission permission) {
                }

                @Override
                public void checkExit(int status) {
                    exit[0] = status;
                    throw new SecurityException("exit");
                }
            });
            try {
                assertTrue(screen.onKeyLongPress(KeyEvent.KEYCODE_BACK,
                        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            } finally {
                // Restored in finally, so a failing assertion doesn't leave the manager installed
                // for later tests.
                System.setSecurityManager(before);
            }
            assertTrue(screen.isFinishing());
            assertEquals(0, exit[0]);
        }
    }
}
