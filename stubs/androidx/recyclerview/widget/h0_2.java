package androidx.recyclerview.widget;

/** Stand-in for the Google Mobile Ads close-button options (moved into this package by R8): paddings and icon size, in dp. */
public final class h0_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
