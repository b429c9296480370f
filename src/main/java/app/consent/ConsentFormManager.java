/*
 * Holds the latest consent form resources and builds forms from them on demand, either loading one
 * for display or preloading one into a cache. Each form comes from a fresh FormComponentBuilder
 * taken from the provider, given the current resources and unwrapped from its
 * DefaultFormComponent. Resources sit in an AtomicReference, so setResources, as called by
 * ConsentController.reset, can swap them without a lock.
 */
package app.consent;

import android.util.Log;

import app.form.FormLoadListener;
import app.forms.FormErrorListener;
import app.storage.Provider;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Manages a consent form.
 */
public final class ConsentFormManager {

    private final Provider formBuilderProvider;

    private final Executor executor;
    private final AtomicReference<ConsentFormResources> formResources = new AtomicReference<>();

    /**
     * Receives the form when a preload succeeds, through the load callback in loadForm.
     */
    private final AtomicReference loadedForm = new AtomicReference<>();

    ConsentFormManager(Provider formBuilderProvider, Executor executor) {
        this.formBuilderProvider = formBuilderProvider;
        this.executor = executor;
    }

    /**
     * Builds a form from the stored resources and loads it.
     *
     * @param errorListener Notified when no form can be built or loading fails.
     */
    public final void showForm(
            FormLoadListener listener, FormErrorListener errorListener) {
        // Must run on the main thread; loadForm has no such check and posts its load to the main
        // handler instead.
        MainThread.checkMainThread();
        // Read once, so a concurrent setResources does not change the resources this call builds
        // from.
        ConsentFormResources resources = formResources.get();

        if (resources == null) {
            // With no resources, whether never set or cleared by reset, only the error listener is
            // told and no builder is requested.
            errorListener.onFormError(
                    new ConsentException("No available form can be built.", 3).toFormError());
            return;
        }

        FormComponentBuilder builder = (FormComponentBuilder) formBuilderProvider.get();
        // Required before build, which throws IllegalStateException otherwise.
        builder.withResources(resources);
        ConsentForm form = ((DefaultFormComponent) builder.build()).getForm();

        form.load(listener, errorListener);
    }

    /**
     * Preloads and caches the consent form
     */
    public final void loadForm() {
        ConsentFormResources resources = formResources.get();

        if (resources == null) {
            Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form "
                    + "resources.");
            return;
        }
        FormComponentBuilder builder = (FormComponentBuilder) formBuilderProvider.get();
        builder.withResources(resources);

        ConsentForm form = ((DefaultFormComponent) builder.build()).getForm();
        // Marks the form as a preload before it is loaded on the main thread.
        form.preload = true;
        // Load errors go to a no-op listener; only a successful load stores the form in
        // loadedForm.
        MainThread.HANDLER.post(() -> form.load(loadedForm::set, NoOpErrorListener.INSTANCE));
    }

    /**
     * Sets the resources that forms are built from.
     */
    public final void setResources(ConsentFormResources resources) {
        formResources.set(resources);
    }
}
