package com.appbrain.a;

import app.error.ServiceException;
import r1.a1_2;
import r1.i1_2;
import r1.t0_2;
import app.proto.AdResponse;
import app.proto.EventContainer;
import app.proto.Item;
import app.proto.Item2;
import app.proto.Request;
import app.remote.RemoteService;
import app.proto.AdRequestMessageBuilder;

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
    protected final AdRequestMessageBuilder a(t0_2 request, String key) {
        // Transport creation is delegated to z5.
        return d.e(request, key);
    }

    public final EventContainer d(Item2 item) throws ServiceException, a1_2 {
        i1_2 msg = EventContainer.parser();
		// The second argument to call() differs per message type; no bytes means null is returned
		// instead of parsing.
		byte[] bytes = call(item, "ev");

		if (bytes == null) {
			return null;
		}

		return (EventContainer) msg.parse(bytes);
    }

    public final EventContainer e(Request request) throws ServiceException, a1_2 {
        i1_2 msg = EventContainer.parser();
		byte[] bytes = call(request, "ai");

		if (bytes == null) {
			return null;
		}

		return (EventContainer) msg.parse(bytes);
    }

    public final AdResponse f(Item item) throws ServiceException, a1_2 {
        i1_2 msg = AdResponse.parser();

		byte[] bytes = call(item, "ba");

		if (bytes == null) {
			return null;
		}

		return (AdResponse) msg.parse(bytes);
    }

}
