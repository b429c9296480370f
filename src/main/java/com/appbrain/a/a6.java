package com.appbrain.a;

import app.error.ServiceException;
import app.message.Message;
import app.message.MessageParser;
import app.proto.BannerConfig;
import app.proto.EventContainer;
import app.proto.Item;
import app.proto.Item2;
import app.proto.Request;
import app.remote.RemoteService;
import app.transport.Transport;

/**
 * Sends requests and parses the returned messages.
 */
public final class a6 extends RemoteService {
    private static a6 e;

    private final z5 d = new z5();

    private a6() {
        super(g1_2.c);
    }

    /*
     creates lazily and then just return the pointer
     */
    public static synchronized a6 c() {
        // The method is synchronized, so concurrent first calls share one instance.
        if (e == null) {
            e = new a6();
        }
        return e;
    }

    @Override
    protected final Transport a(Message request, String key) {
        // Transport creation is delegated to z5.
        return d.e(request, key);
    }

    public final EventContainer d(Item2 item) throws ServiceException {
        MessageParser msg = EventContainer.parser();
		// The second argument to call() differs per message type; no bytes means null is returned
		// instead of parsing.
		byte[] bytes = call(item, "ev");

		if (bytes == null) {
			return null;
		}

		return (EventContainer) msg.parse(bytes);
    }

    public final EventContainer e(Request request) throws ServiceException {
        MessageParser msg = EventContainer.parser();
		byte[] bytes = call(request, "ai");

		if (bytes == null) {
			return null;
		}

		return (EventContainer) msg.parse(bytes);
    }

    public final BannerConfig f(Item item) throws ServiceException {
        MessageParser msg = BannerConfig.parser();

		byte[] bytes = call(item, "ba");

		if (bytes == null) {
			return null;
		}

		return (BannerConfig) msg.parse(bytes);
    }

}
