package com.google.android.gms.ads.impl;

/** Stand-in for the Google Mobile Ads resource class: its drawables are merged into the app's, as a library's are. */
public final class R {
    public static final class drawable {
        public static final int admob_close_button_black_circle_white_cross =
                com.dalmefen.staticwall.poland.wallpaper.R.drawable.admob_close_button_black_circle_white_cross;
        public static final int admob_close_button_white_circle_black_cross =
                com.dalmefen.staticwall.poland.wallpaper.R.drawable.admob_close_button_white_circle_black_cross;
    }
}
