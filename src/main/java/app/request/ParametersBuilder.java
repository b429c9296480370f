package app.request;

public final class ParametersBuilder {

    /** The app's one setting call; it takes no value and changes nothing. */
    public final ParametersBuilder b() {
        return this;
    }

    public final RequestParameters build() {
        return new RequestParameters();
    }
}
