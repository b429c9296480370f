/*
 * Builds a new ConsentHandler on each get. Each handler receives the HandlerConfig from the config
 * provider, the main-thread Handler and a HandlerService from the service provider.
 */
package app.consent;

import android.os.Handler;

import app.storage.Provider;
import app.util.Checks;

public final class ConsentHandlerProvider implements Provider {
    private final Provider configProvider;
    private final Provider serviceProvider;

    public ConsentHandlerProvider(InstanceProvider configProvider, HandlerServiceProvider serviceProvider) {
        this.configProvider = configProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final ConsentHandler get() {
        HandlerConfig config = (HandlerConfig) configProvider.get();
        Handler handler = MainThread.HANDLER;
        Checks.checkNotNull(handler);
        // The field is declared as Provider but holds the HandlerServiceProvider passed to the
        // constructor, so this cast holds.
        HandlerService service = ((HandlerServiceProvider) serviceProvider).get();
        return new ConsentHandler(config, handler, service);
    }
}
