package app.client;

/** Stand-in for the Google Mobile Ads listener told when an ad overlay is created. */
public interface CreationListener {
    void onCreated();
}
