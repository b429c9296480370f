package com.appbrain.a;

import app.error.ApiException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import app.proto.AdResponse;
import app.proto.EventContainer;
import app.proto.Item;
import app.proto.AppEvent;
import app.proto.Request;
import app.rpc.ApiClient;
import com.appbrain.core.AdRequestDispatcher;
import com.appbrain.core.ServerConfig;
import app.proto.AdRequestMessageBuilder;

/**
 * Sends requests and parses the returned messages.
 */
public final class a6 extends ApiClient {
    private static a6 e;

    private final AdRequestDispatcher d = new AdRequestDispatcher();

    private a6() {
        super(ServerConfig.apiRequestServers);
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
    protected final AdRequestMessageBuilder buildRequest(GeneratedMessageLite request, String key) {
        // Transport creation is delegated to the AdRequestDispatcher.
        return d.buildRequestFor(request, key);
    }

    public final EventContainer d(AppEvent item) throws ApiException, InvalidProtocolBufferException {
        Parser msg = EventContainer.parser();
		// The second argument to send() differs per message type; no bytes means null is returned
		// instead of parsing.
		byte[] bytes = send(item, "ev");

		if (bytes == null) {
			return null;
		}

		return (EventContainer) msg.parseFrom(bytes);
    }

    public final EventContainer e(Request request) throws ApiException, InvalidProtocolBufferException {
        Parser msg = EventContainer.parser();
		byte[] bytes = send(request, "ai");

		if (bytes == null) {
			return null;
		}

		return (EventContainer) msg.parseFrom(bytes);
    }

    public final AdResponse f(Item item) throws ApiException, InvalidProtocolBufferException {
        Parser msg = AdResponse.parser();

		byte[] bytes = send(item, "ba");

		if (bytes == null) {
			return null;
		}

		return (AdResponse) msg.parseFrom(bytes);
    }

}
