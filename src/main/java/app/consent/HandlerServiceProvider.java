/*
 * Yields a new, empty HandlerService on each get; ConsentForm fills in its form.
 */
package app.consent;

import app.storage.Provider;

final class HandlerServiceProvider implements Provider {

    @Override
    public final HandlerService get() {
        return new HandlerService();
    }
}
