package z3;

/** Stand-in for the image-crop library's save callback. */
public interface c_2 {
    void b();

    void onError(Throwable error);
}
