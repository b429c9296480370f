package app.wrapper;

/** Stand-in for the Google Mobile Ads object wrapper type. */
public interface WrappedObject {
}
