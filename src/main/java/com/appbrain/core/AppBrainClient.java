/*
 * Process-wide API client whose requests go to the configured API server list. A dispatcher fills
 * in outgoing messages, and update snapshots are sent under the "up" action with the reply parsed
 * into an event container.
 */
package com.appbrain.core;

import app.error.ApiException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import app.proto.EventContainer;
import app.proto.Snapshot;
import app.rpc.ApiClient;
import app.proto.AdRequestMessageBuilder;

public final class AppBrainClient extends ApiClient {
    private final AdRequestBuilder dispatcher;
    private static AppBrainClient instance;

    AppBrainClient() {
        super(ServerConfig.apiServers);
        this.dispatcher = new RequestDispatcher();
    }

    /**
     * Lazily creates the single instance; it is synchronized so that two concurrent first calls
     * cannot each build one.
     */
    public static synchronized AppBrainClient getInstance() {
        if (instance == null) {
            instance = new AppBrainClient();
        }
        return instance;
    }

    @Override
    protected final AdRequestMessageBuilder buildRequest(GeneratedMessageLite selector, String type) {
        return this.dispatcher.buildRequestFor(selector, type);
    }

    final EventContainer fetchUpdate(Snapshot snapshot) throws ApiException, InvalidProtocolBufferException {
        byte[] data = send(snapshot, "up");
        // A null reply gives back null rather than an empty container, so callers must check for
        // it.
        if (data == null) {
            return null;
        }
        return EventContainer.parseFrom(data);
    }
}
