/*
 * Wires one form. It creates per-form handler and resource providers and joins them with the root
 * factory's shared providers into a ConsentFormProvider.
 */
package app.consent;

/** Wires one form from its resources and the root's shared providers. */
final class DefaultFormComponent implements FormComponent {

    private final ConsentFormProvider forms;

    DefaultFormComponent(ComponentFactory root, ConsentFormResources resources) {
        ConsentHandlerProvider handlers = new ConsentHandlerProvider(
                new InstanceProvider(new HandlerConfig()), new HandlerServiceProvider());
        ConsentFormDialogProvider dialogs = new ConsentFormDialogProvider(root.application,
                root.session, root.settings, root.consentInfo, new InstanceProvider(resources),
                handlers);
        forms = new ConsentFormProvider(root.application, root.settings, root.executors,
                root.stores, dialogs, root.consentInfo);
    }

    /**
     * Each call builds a new ConsentForm and a new ConsentFormDialog with its own WebView.
     */
    final ConsentForm getForm() {
        return forms.get();
    }
}
