/*
 * Main category screen: it fills a list and a row of link buttons, and decides whether to show ads
 * from the IAB TCF values stored in the app's default preferences file. onCreate, each onResume
 * and the consent button all end in the same rule. If GDPR doesn't apply, or vendor 755 and
 * purposes 2, 7, 9 and 10 are allowed, loadBannerAd runs; otherwise the banner is hidden. The
 * banner view, its ad view and the adShowing flag live in AppUtils statics shared with the splash
 * screen and the ad listeners, so one banner is moved between screens rather than rebuilt. Many
 * steps swallow exceptions, so a failure leaves the screen without an ad rather than ending it.
 */
package com.dalmefen.staticwall.poland.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.core.AdShowClickListener;
import app.core.AppUtils;
import app.core.CategoryConsentListener;
import app.core.FacebookClickListener;
import app.core.InstagramClickListener;
import app.core.MainCategoryItemClickListener;
import app.core.MarketClickListener;
import app.core.MenuAdapter;
import app.core.PrimaryButtonClickListener;
import app.core.PublisherClickListener;
import app.catalog.WallpaperCatalog;
import com.google.android.gms.ads.AdRequest;
import ads.AdId;
import ads.InterstitialBuilder;
import app.consent.ComponentFactory;
import app.consent.ConsentController;
import com.appbrain.core.SdkState;
import app.request.ParametersBuilder;
import app.request.RequestParameters;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainCategory extends MasterActivity {
    /**
     * Root view recorded by the setContentView(View, LayoutParams) override; onDestroy walks it to
     * drop drawables, and nothing is freed while it is null.
     */
    private ViewGroup contentView = null;
    private Button primaryButton, secondaryButton;
    private ImageButton marketButton, instaButton, publisherButton, facebookButton, consentButton;
    private LinearLayout adContainer;
    /**
     * Fetched in onCreate before any consent call; RefreshClickListener reaches it directly to
     * reset consent, so it must be set before the consent button gets its listener.
     */
    ConsentController consentManager;

    /**
     * Static so listeners outside the activity can trigger it. IABTCF_gdprApplies is read as an
     * int defaulting to 0, so a missing value counts as GDPR not applying and ads load with no
     * consent check. When consent is needed but missing, nothing is requested, and the banner is
     * hidden only if one was already created.
     */
    public static void applyConsent(final MainCategory activity) {
        String preferencesName = activity.getPackageName() + "_preferences";
        SharedPreferences sharedPreferences = activity.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        boolean gdprApplies = sharedPreferences.getInt("IABTCF_gdprApplies", 0) == 1;
        if (!gdprApplies || hasAdConsent(activity)) {
            activity.loadBannerAd();
        } else {
            if (AppUtils.bannerView != null) {
                AppUtils.bannerView.setVisibility(View.INVISIBLE);
            }
        }
    }

    //method for loading the (Ads) banner view
    private void loadBannerAd() {
        // The first branch runs when no screen has built the banner yet: it inflates the shared
        // layout, requests an ad and attaches FirstAdListener. If a banner exists but no ad is
        // showing, the same ad view is asked again with ReloadAdListener. If an ad is showing, no
        // request is made and the existing ad is only reattached. After the splash screen the
        // banner normally exists already, so the second or third case applies.
        try {
            if (AppUtils.bannerView == null) {
                AppUtils.bannerView = (LinearLayout)
                        getLayoutInflater().inflate(R.layout.ads_view, null, false);
                AppUtils.adView = AppUtils.bannerView
                        .findViewById(R.id.ads_adView);

                final AdRequest request = new AdRequest.Builder().build();
                // Blocking descendant focus keeps key focus from landing inside the ad view.
                AppUtils.adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                AppUtils.adView.loadAd(request);
                AppUtils.adView.setAdListener(new FirstAdListener(this));
            } else if (!AppUtils.adShowing) {
                final AdRequest request = new AdRequest.Builder().build();
                AppUtils.adView.setDescendantFocusability(
                        ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                AppUtils.adView.loadAd(request);
                AppUtils.adView.setAdListener(new ReloadAdListener(this));
            }
            // A view can have only one parent, and addView throws if the banner is still attached
            // to another screen's container, so it is detached first.
            if (AppUtils.bannerView.getParent() != null)
                ((ViewGroup) AppUtils.bannerView.getParent()).removeView(AppUtils.bannerView);
            adContainer.addView(AppUtils.bannerView);

        } catch (Exception e) {
        }
        // Runs even if the banner step failed. Every call, including each resume on which the
        // consent rule allows ads, preloads and shows an interstitial with the default id.
        try {
            SdkState.init(this);
            final InterstitialBuilder interstitial = InterstitialBuilder.create();
            interstitial.setAdId(AdId.DEFAULT_INTERSTITIAL);
            interstitial.preload(this);
            interstitial.show(this);
        } catch (Exception ex) {
        }
    }

    /**
     * Reads four TCF strings of '0' and '1' characters from the same preferences file. A missing
     * key gives the empty string, and every bit check on it is false, so with no stored TCF data
     * this returns false.
     */
    private static boolean hasAdConsent(final Context context) {
        final String preferencesName = context.getPackageName() + "_preferences";
        final SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

        final String iabTcfPurposeConsents = (sharedPreferences.getString("IABTCF_PurposeConsents", "") != null) ? sharedPreferences.getString("IABTCF_PurposeConsents", "") : "";
        final String iabTcfVendorConsents = (sharedPreferences.getString("IABTCF_VendorConsents", "") != null) ? sharedPreferences.getString("IABTCF_VendorConsents", "") : "";
        final String iabTcfVendorLegitimateInterests = (sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "") != null) ? sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "") : "";
        final String iabTcfPurposeLegitimateInterests = (sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "") != null) ? sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "") : "";

//        consent and legitimate interest of vendor 755
        final boolean hasVendorGoogleAdvertisingProductsConsent = hasConsentBit(iabTcfVendorConsents, 755);
        // Both vendor flags are computed once, because the same vendor grant is combined with each
        // purpose below.
        final boolean hasVendorGoogleAdvertisingProductsLegIn = hasConsentBit(iabTcfVendorLegitimateInterests, 755);

//        each of the purposes 2, 7, 9 and 10 must be allowed by consent or by legitimate interest
        final List<Integer> googleAdvertisingSdkPurposesWithoutContent = Arrays.asList(2, 7, 9, 10);
        // Each purpose needs either the vendor's legitimate interest together with that purpose's
        // legitimate-interest bit, or the vendor's consent together with that purpose's consent
        // bit. The first purpose with neither ends the check with false. For example, with vendor
        // consent set, no legitimate interests and purpose consents "1111110111", purpose 2 passes
        // but purpose 7 fails, because its character is '0'.
        for (Iterator<Integer> it = googleAdvertisingSdkPurposesWithoutContent.iterator(); it.hasNext(); ) {
            int purposeNumber = it.next();

            final boolean googleSDKpurposeVendorAllowedByUserWithLegInterests = hasVendorGoogleAdvertisingProductsLegIn && hasConsentBit(iabTcfPurposeLegitimateInterests, purposeNumber);
            final boolean googleSDKpurposeVendorAllowedByUserWithConsent = hasVendorGoogleAdvertisingProductsConsent && hasConsentBit(iabTcfPurposeConsents, purposeNumber);
            final boolean googleSDKpurposeVendorAllowedByUserProperly = googleSDKpurposeVendorAllowedByUserWithLegInterests || googleSDKpurposeVendorAllowedByUserWithConsent;

            if (!googleSDKpurposeVendorAllowedByUserProperly) {
                return false;
            }
        }

        // Reached only when all four purposes passed.
        return true;
    }

    /**
     * Bits are 1-based positions in the string: bit n is the character at index n - 1, and a
     * string shorter than n means the bit is not set. For "0101", bit 2 is '1' and gives true,
     * while bit 5 lies past the end and gives false.
     */
    private static boolean hasConsentBit(final String iabTcfBinaryData, int bitNumber) {
        if (iabTcfBinaryData.length() >= bitNumber) {
            return iabTcfBinaryData.charAt(bitNumber - 1) == '1';
        }
        return false;
    }

    /**
     * Issues the consent request, then applies the same rule as applyConsent. The rule uses the
     * TCF values stored when consentManager.requestConsent returns.
     */
    final void loadConsentAndAds() {
        // An exception anywhere in this block, including from the consent request, skips the ad
        // rule and leaves the banner as it was.
        try {
            ParametersBuilder consentRequestBuilder = new ParametersBuilder();
            consentRequestBuilder.b();
            RequestParameters consentRequest = consentRequestBuilder.build();
            // Both callback slots get separate CategoryConsentListener instances bound to this
            // activity.
            consentManager.requestConsent(this, consentRequest, new CategoryConsentListener(this),
                    new CategoryConsentListener(this));
            String preferencesName = getPackageName() + "_preferences";
            SharedPreferences sharedPreferences = getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
            boolean gdprApplies = sharedPreferences.getInt("IABTCF_gdprApplies", 0) == 1;
            if (!gdprApplies || hasAdConsent(this)) {
                loadBannerAd();
            } else {
                if (AppUtils.bannerView != null) {
                    AppUtils.bannerView.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Order matters here. The layout must be set before the findViewById calls, and screen data is
     * loaded into AppUtils first. consentManager is fetched before both the consent path and the
     * consent button listener that uses it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main);
        AppUtils.loadAppInfo(this);
        loadScreenSize();

        //initialize views
        primaryButton = findViewById(R.id.jbo);
        secondaryButton = findViewById(R.id.jbot);
        marketButton = findViewById(R.id.jbar2);
        instaButton = findViewById(R.id.jbo_insta);
        publisherButton = findViewById(R.id.jbar);
        facebookButton = findViewById(R.id.jbar_fb);
        consentButton = findViewById(R.id.consent);
        adContainer = findViewById(R.id.adContaner);

        consentManager = ComponentFactory.get(this).getConsentController();
        // Below Lollipop the banner loads with no consent step at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) loadBannerAd();
        else {
            // Consent is reset when at least show_consent_interval_days whole days separate now
            // from the stored no-fill day. That day is read from the preferences file named by the
            // bare package name, not the _preferences file that holds the TCF values. For example,
            // with an interval of 3, the stored day is parsed to its midnight; if now is three and
            // a half days later, toDays truncates to 3 and consent is reset. Math.abs makes a day
            // in the future count the same way.
            int showConsentIntervalDays = getResources().getInteger(R.integer.show_consent_interval_days);
            boolean showConsent = false;
            try {
                SharedPreferences sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);
                String lastNoFillDay =
                        sp.getString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", "");
                Date now = new Date();
                final DateFormat df = new SimpleDateFormat("yyyyMMdd");
                // An empty value, an unparsable value or any other exception leaves showConsent
                // false, so the current consent is kept.
                if (!lastNoFillDay.isEmpty()) {
                    try {
                        Date lastNoFill = df.parse(lastNoFillDay);
                        long diffInDays = TimeUnit.MILLISECONDS.toDays(Math.abs(now.getTime() - lastNoFill.getTime()));
                        showConsent = diffInDays >= showConsentIntervalDays;
                    } catch (ParseException ex) {
                    }
                }
            } catch (Exception ex) {
            }
            // The reset runs before loadConsentAndAds, so the consent request that follows comes
            // after it.
            if (showConsent) consentManager.reset();
            loadConsentAndAds();
        }
        final TextView message = findViewById(R.id.message);
        // LinkMovementMethod makes links in the message text respond to taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());

        // Without AppBrain ads, the primary button takes weight 2 and the secondary button gets
        // zero width and weight 0. The primary then fills the row while the secondary stays in the
        // layout but takes no space.
        if (!getResources().getBoolean(R.bool.show_appbrain_ads)) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2);
            primaryButton.setLayoutParams(params);
            params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.00f);
            secondaryButton.setLayoutParams(params);
        }
        // The consent button shows only when getConsentStatus() returns 3 (obtained). An exception
        // leaves it hidden.
        boolean consentObtained = false;
        try {
            consentObtained = (consentManager.getConsentStatus() == 3);
        } catch (Exception e) {
        }
        if (consentObtained)
            consentButton.setVisibility(View.VISIBLE);
        else consentButton.setVisibility(View.GONE);

        //assign values to the array elements and Strings
        WallpaperCatalog.titles = getResources().getStringArray(R.array.MainCategoryLabel);
        // Titles and icons go into WallpaperCatalog statics before the adapter and the item click
        // listener are created.
        WallpaperCatalog.icons = getResources().getStringArray(R.array.MainCategoryThumbNail);

        MenuAdapter menuAdapter = new MenuAdapter(this);

        //set adapter and OnItemClickListener
        ListView listView = findViewById(R.id.mylist);
        listView.setAdapter(menuAdapter);
        listView.setOnItemClickListener(new MainCategoryItemClickListener(this));

        //set OnClickListener to the buttons
        primaryButton.setOnClickListener(new PrimaryButtonClickListener(this));
        secondaryButton.setOnClickListener(new AdShowClickListener(this));
        marketButton.setOnClickListener(new MarketClickListener(this));
        instaButton.setOnClickListener(new InstagramClickListener(this));
        publisherButton.setOnClickListener(new PublisherClickListener(this));
        facebookButton.setOnClickListener(new FacebookClickListener(this));
        consentButton.setOnClickListener(new RefreshClickListener(this));
    }

    /**
     * Any failure to start the view intent, such as no app able to handle the URL, is printed and
     * otherwise ignored.
     */
    private void openUrl(String url) {
        final Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(webIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void openMarket(MainCategory activity) {
        // The package name from AppUtils is appended directly to the store URL resource, so that
        // resource must end right where the package id belongs.
        String url = activity.getResources().getString(R.string.market_url) + AppUtils.packageName;
        activity.openUrl(url);
    }

    public static void openInstagram(MainCategory activity) {
        String url = activity.getResources().getString(R.string.insta_url);
        activity.openUrl(url);
    }

    public static void openPublisher(MainCategory activity) {
        String url = activity.getResources().getString(R.string.publisher_url);
        activity.openUrl(url);
    }

    public static void openFacebook(MainCategory activity) {
        String url = activity.getResources().getString(R.string.fb_url);
        activity.openUrl(url);
    }

    /**
     * When offline nothing is requested, and the banner stays as it was; online the consent rule
     * applies.
     */
    public static void refreshAds(MainCategory activity) {
        if (AppUtils.isNetworkConnected(activity)) {
            applyConsent(activity);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        // Back closes this screen directly instead of using the default handling.
        finish();
    }

    /**
     * Walks the tree depth first, children before the view itself. Casting a leaf to ViewGroup
     * throws and is caught, so only groups recurse. Likewise the ImageView casts throw for other
     * views, so only image views lose their image drawable, while every view loses its background.
     */
    private static void recycleViews(final View view) {
        if (view != null) {
            try {
                final ViewGroup viewGroup = (ViewGroup) view;
                final int cCount = viewGroup.getChildCount();
                for (int cIndex = 0; cIndex < cCount; cIndex++) {
                    recycleViews(viewGroup.getChildAt(cIndex));
                }
            } catch (Exception e) {
            }
            try {
                view.setBackgroundDrawable(null);
            } catch (Exception ignored) {
            }
            try {
                ((ImageView) view).setImageDrawable(null);
                ((ImageView) view).setBackgroundDrawable(null);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected final void onDestroy() {
        // Drawables are released before super.onDestroy, and the field is cleared so the activity
        // no longer holds the tree.
        recycleViews(contentView);
        contentView = null;
        super.onDestroy();
        System.gc();
    }

    @Override
    public final boolean onKeyLongPress(final int keyCode, final KeyEvent event) {
        // A long press on back finishes the screen and ends the whole process with System.exit,
        // returning true so the event counts as handled; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                finish();
                System.exit(0);
            } catch (Exception ex) {
            }
            return true;
        } else {
            return super.onKeyLongPress(keyCode, event);
        }
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // Garbage collection is only requested here; the runtime may ignore the request.
        System.gc();
    }

    /**
     * Each resume applies the consent rule: with consent, or where it isn't needed, the shared
     * banner is reattached to this screen's container, requesting again if no ad is showing.
     */
    @Override
    protected final void onResume() {
        super.onResume();
        applyConsent(this);
    }

    @Override
    protected final void onStart() {
        super.onStart();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Only this overload records the root. The cast requires the view passed here to be a
        // ViewGroup; otherwise ClassCastException is thrown after the view has already been set.
        contentView = (ViewGroup) view;
    }
}
