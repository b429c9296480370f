package app.overlay;

/** Stand-in for the Google Mobile Ads listener handed to its intent launcher with an ad's launch info. */
public interface LaunchListener {
}
