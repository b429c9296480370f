package app.consent;

/**
 * withRequest returns a RequestBuilder, so calls can be chained before build.
 */
public interface RequestBuilder {

    RequestBuilder withRequest(ConsentFormResources request);

    FormComponent build();
}
