package app.request;

public final class ParametersBuilder {

    /** The app's one setting call; its constant argument is gone, so it changes nothing. */
    public final ParametersBuilder b() {
        return this;
    }

    public final RequestParameters build() {
        return new RequestParameters();
    }
}
