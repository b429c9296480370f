package app.consent;

import android.os.Handler;
import android.webkit.JavascriptInterface;

/** The form page's message bridge: passes each message to its form on the main thread. */
public final class ConsentHandler {

    private final Handler handler;
    final HandlerService service;

    ConsentHandler(HandlerConfig config, Handler handler, HandlerService service) {
        this.handler = handler;
        this.service = service;
    }

    /** Called by the page with a JSON message such as {"action":"dismiss"}. */
    @JavascriptInterface
    public final void postMessage(String message) {
        handler.post(() -> service.form.handle(message));
    }
}
