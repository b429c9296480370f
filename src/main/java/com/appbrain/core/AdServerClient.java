/*
 * Singleton client that sends ad-server requests through ApiClient's send and decodes the reply
 * bytes with protobuf parsers. The constructor passes ServerConfig.apiRequestServers to the base
 * class, and building each outgoing request is handed to an AdRequestDispatcher held by the
 * instance. Each public method sends its message under its own short key and decodes the reply
 * with the parser for its expected type; malformed bytes surface as
 * InvalidProtocolBufferException, and send's ApiException passes through unchanged.
 */
package com.appbrain.core;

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
import app.proto.AdRequestMessageBuilder;

/**
 * Sends requests and parses the returned messages.
 */
public final class AdServerClient extends ApiClient {
    /**
     * Created lazily by getInstance under the class lock, so concurrent first calls still share
     * one client.
     */
    private static AdServerClient instance;

    private final AdRequestDispatcher dispatcher = new AdRequestDispatcher();

    private AdServerClient() {
        super(ServerConfig.apiRequestServers);
    }

    /**
     * Creates the client on first use.
     */
    public static synchronized AdServerClient getInstance() {
        if (instance == null) {
            instance = new AdServerClient();
        }
        return instance;
    }

    @Override
    protected final AdRequestMessageBuilder buildRequest(GeneratedMessageLite request, String key) {
        // Transport creation is delegated to the AdRequestDispatcher.
        return dispatcher.buildRequestFor(request, key);
    }

    public final EventContainer sendAppEvent(AppEvent item) throws ApiException, InvalidProtocolBufferException {
        Parser<EventContainer> msg = EventContainer.parser();
		// The second argument to send() differs per message type; no bytes means null is returned
		// instead of parsing.
		byte[] bytes = send(item, "ev");

		if (bytes == null) {
			return null;
		}

		return msg.parseFrom(bytes);
    }

    public final EventContainer sendImpression(Request request) throws ApiException, InvalidProtocolBufferException {
        Parser<EventContainer> msg = EventContainer.parser();
		byte[] bytes = send(request, "ai");

		if (bytes == null) {
			return null;
		}

		return msg.parseFrom(bytes);
    }

    /**
     * Sends an Item and decodes an AdResponse, unlike the two methods above, which both decode
     * EventContainer.
     */
    public final AdResponse fetchAds(Item item) throws ApiException, InvalidProtocolBufferException {
        Parser<AdResponse> msg = AdResponse.parser();

		byte[] bytes = send(item, "ba");

		if (bytes == null) {
			return null;
		}

		return msg.parseFrom(bytes);
    }

}
