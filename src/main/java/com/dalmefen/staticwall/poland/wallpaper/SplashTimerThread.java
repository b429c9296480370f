/*
 * Timer behind the splash screen: it waits, then opens MainCategory and closes the splash.
 */
package com.dalmefen.staticwall.poland.wallpaper;

import android.content.Intent;

final class SplashTimerThread extends Thread {
    final Prestitial prestitial;

    SplashTimerThread(final Prestitial prestitial) {
        this.prestitial = prestitial;
    }

    @Override
    public final void run() {
        try {
            // Polls every 100 ms. With maxWaitMillis at 4000 the loop sleeps at most 40 times, and
            // it stops sooner when a touch clears waiting or an ad result arrives.
            for (int splashTime = 0; (prestitial.waiting) && (splashTime < prestitial.maxWaitMillis); splashTime += 100) {
                if (prestitial.adResultArrived) break;
                sleep(100L);
            }
        } catch (final InterruptedException ex) {
        } finally {
            // Placed in finally, so even an interrupt moves on to MainCategory and closes the
            // splash.
            Intent intent = new Intent();
            intent.setClass(prestitial, MainCategory.class);
            prestitial.startActivity(intent);
            prestitial.finish();
        }
    }
}
