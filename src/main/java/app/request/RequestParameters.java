package app.request;

/**
 * The parameters of a consent request. The one setting the app makes (ParametersBuilder.b) takes
 * no value, so no field is carried.
 */
public final class RequestParameters {
}
