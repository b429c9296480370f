package app.consent;

/** Builder for ConsentForm. */
final class ConsentFormBuilder implements RequestBuilder {

    private ConsentFormResources config;
    private final ComponentFactory factory;

    ConsentFormBuilder(ComponentFactory factory) {
        this.factory = factory;
    }

    @Override
    public final RequestBuilder withRequest(ConsentFormResources config) {
        this.config = config;
        return this;
    }

    @Override
    public final FormComponent build() {
        ConsentFormResources config = this.config;
        // withRequest must be called before build.
        if (config == null) {
            throw new IllegalStateException(ConsentFormResources.class.getCanonicalName() + " must be set");
        }
        return new DefaultFormComponent(factory, config);
    }
}
