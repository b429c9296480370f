/*
 * Splash screen that starts the ad SDK and loads the first banner while a timer thread waits. The
 * banner and its ad view go into AppUtils statics. MainCategory therefore reuses this banner
 * instead of inflating a new one, and makes no new request if an ad is already showing.
 * SplashTimerThread polls the three fields below and opens MainCategory once an ad result arrives,
 * the user taps or the wait runs out.
 */
package com.dalmefen.staticwall.poland.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import app.core.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class Prestitial extends Activity {
    /**
     * Cleared by a touch, which ends the wait early.
     */
    protected boolean waiting = true;
    /**
     * Upper bound of the wait in milliseconds; the timer steps by 100, so 4000 allows at most 40
     * sleeps.
     */
    protected int maxWaitMillis = 4000;
    /**
     * Set by PrestitialAdListener on either ad result.
     */
    boolean adResultArrived = false;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.prestitial);
        try {
            MobileAds.initialize(this, new EmptyInitializationListener());
            adResultArrived = false;
            AppUtils.bannerView = (LinearLayout)
                    getLayoutInflater().inflate(R.layout.ads_view, null, false);
            AppUtils.adView = AppUtils.bannerView
                    .findViewById(R.id.ads_adView);
            AppUtils.adView.loadAd(new AdRequest.Builder().build());
            AppUtils.adView.setAdListener(new PrestitialAdListener(this));
        } catch (Exception ex) {
        }
        // The timer starts even if the ad setup threw, so the screen always moves on within the
        // maximum wait.
        new SplashTimerThread(this).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            waiting = false;
        }
        // Returning true consumes every touch event, not only the first press.
        return true;
    }
}
