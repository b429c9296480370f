/*
 * Links a ScreenHost to the Screen named by its "screen" argument and forwards the host's
 * lifecycle calls to it. createView must run first: it stores the host, picks and builds the
 * screen, and reports result 1 on a fresh start or 2 on failure. On every failure path
 * currentScreen stays null, the host gets an empty View, and the later calls skip the screen. The
 * start time is saved with the host state, so the back-press window survives recreation.
 */
package com.appbrain.core;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

public final class ScreenPresenter {
    private Screen currentScreen;
    private ScreenHost host;
    /**
     * elapsedRealtime at first creation, restored from "StartTime" when the host is recreated.
     */
    private long startTime;

    public final View createView(ScreenHost screenHost, Bundle bundle) {
        this.host = screenHost;
        if (!SdkState.getInstance().isEnabled()) {
            CallbackRegistry.reportResult(Screen.getAid(this.host), 2);
            this.currentScreen = null;
            return new View(this.host.getActivity());
        }
        // A finishing host gets an empty view with no result reported, unlike the disabled and
        // failure cases, which report 2.
        if (screenHost.isFinishing()) {
            this.currentScreen = null;
            return new View(this.host.getActivity());
        }
        String screenName = screenHost.getArguments().getString("screen");
        // Only "interstitial", "offerwall", "app_popup" and "redirect" are recognized. Any other
        // name, or a missing one, gives null and reports 2.
        Screen screen = "interstitial".equals(screenName) ? new InterstitialScreen(screenHost) : "offerwall".equals(screenName) ? new OfferwallFragment(screenHost) : "app_popup".equals(screenName) ? new AppPopupScreen(screenHost) : "redirect".equals(screenName) ? new RedirectScreen(screenHost) : null;
        this.currentScreen = screen;
        if (screen == null) {
            CallbackRegistry.reportResult(Screen.getAid(this.host), 2);
            this.currentScreen = null;
            return new View(this.host.getActivity());
        }
        View view = null;
        // An exception while building the content is logged and handled like a null view, so the
        // host still gets an empty view and result 2.
        try {
            view = screen.createContentView(screenHost.getArguments(), bundle);
        } catch (Exception e) {
            SdkLog.error("Creating AppBrainScreen", e);
        }
        if (view == null) {
            CallbackRegistry.reportResult(Screen.getAid(this.host), 2);
            this.currentScreen = null;
            return new View(this.host.getActivity());
        }
        // A null bundle means a first creation: the clock starts and result 1 is reported. A
        // restored host keeps its original start time and does not report again.
        if (bundle == null) {
            this.startTime = SystemClock.elapsedRealtime();
            CallbackRegistry.reportResult(Screen.getAid(screenHost), 1);
        } else {
            this.startTime = bundle.getLong("StartTime");
        }
        return view;
    }

    public final View getView() {
        Screen screen = this.currentScreen;
        if (screen == null) {
            return null;
        }
        return screen.getOverlayView();
    }

    /**
     * Always writes StartTime, even with no screen, so a later createView can restore it.
     */
    public final void saveState(Bundle bundle) {
        bundle.putLong("StartTime", this.startTime);
        Screen screen = this.currentScreen;
        if (screen != null) {
            screen.saveState(bundle);
        }
    }

    /**
     * True when the screen takes the back press: a screen that steps back itself always does. One
     * that blocks back at start does so only during the first "bbt" milliseconds, 3000 by default;
     * for example, one started at 10000 stops at 13000.
     */
    public final boolean handleBack() {
        Screen screen = this.currentScreen;
        if (screen != null) {
            // goBack is always called first when a screen is set, so a screen that steps back
            // itself is never subject to the time window.
            if (!screen.goBack()) {
                if (!this.currentScreen.blocksBackAtStart()) {
                    return false;
                }
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (elapsedRealtime >= this.startTime + DebugFlags.getInt("bbt", 3000)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * With no screen, the host is closed. The warning is suppressed when the SDK is disabled,
     * because the screen is expected to be null then.
     */
    public final void onResume() {
        if (this.currentScreen == null) {
            SdkLog.warnUnless("Resume AppBrainScreen without screen set while SDK enabled", !SdkState.getInstance().isEnabled());
            this.host.close();
        } else {
            this.currentScreen.onResume();
        }
    }

    /**
     * Pause, stop and destroy each try to report the dismissal. Only the first call after the host
     * has closed actually reports it.
     */
    public final void onPause() {
        if (this.currentScreen != null) {
            Screen.reportDismissal(this.currentScreen);
            this.currentScreen.onPause();
        }
    }

    public final void onStop() {
        if (this.currentScreen != null) {
            Screen.reportDismissal(this.currentScreen);
        }
    }

    public final void onDestroy() {
        if (this.currentScreen != null) {
            Screen.reportDismissal(this.currentScreen);
            this.currentScreen.onDestroy();
        }
    }
}
