package app.consent;

/**
 * withResources returns a FormComponentBuilder, so calls can be chained before build.
 */
public interface FormComponentBuilder {

    FormComponentBuilder withResources(ConsentFormResources resources);

    FormComponent build();
}
