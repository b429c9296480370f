package com.appbrain.core;

import app.error.ApiException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import app.proto.EventContainer;
import app.proto.Snapshot;
import app.rpc.ApiClient;
import app.proto.AdRequestMessageBuilder;

/**
 * Sends API requests to the API servers and fills them through a RequestDispatcher.
 */
public final class AppBrainClient extends ApiClient {
    private final AdRequestBuilder dispatcher;
    private static AppBrainClient instance;

    AppBrainClient() {
        super(ServerConfig.apiServers);
        RequestDispatcher dispatcher = new RequestDispatcher();
        this.dispatcher = dispatcher;
    }

    /**
     * Synchronized so concurrent first calls create only one client.
     */
    public static synchronized AppBrainClient getInstance() {
        AppBrainClient existing;

        if (instance == null) {
            existing = new AppBrainClient();
            instance = existing;
        }
        return instance;
    }

    @Override
    protected final AdRequestMessageBuilder buildRequest(GeneratedMessageLite selector, String type) {
        AdRequestBuilder builder = this.dispatcher;
        return builder.buildRequestFor(selector, type);
    }

    /**
     * Sends the snapshot with type "up" and returns null when no data comes back.
     */
    final EventContainer fetchUpdate(Snapshot snapshot) throws ApiException, InvalidProtocolBufferException {
        byte[] data = send(snapshot, "up");
        if (data == null) {
            return null;
        }
        EventContainer update = EventContainer.parseFrom(data);
        return update;
    }
}
