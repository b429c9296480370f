package app.consent;

/** Builds the component that wires a ConsentForm from its resources. */
final class ConsentFormBuilder implements FormComponentBuilder {

    private ConsentFormResources resources;
    private final ComponentFactory factory;

    ConsentFormBuilder(ComponentFactory factory) {
        this.factory = factory;
    }

    @Override
    public final FormComponentBuilder withResources(ConsentFormResources resources) {
        this.resources = resources;
        return this;
    }

    @Override
    public final FormComponent build() {
        // withResources must be called before build.
        if (resources == null) {
            throw new IllegalStateException(ConsentFormResources.class.getCanonicalName() + " must be set");
        }
        return new DefaultFormComponent(factory, resources);
    }
}
