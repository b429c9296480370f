package app.rpc;

import java.io.IOException;

import app.error.ApiException;
import app.proto.AdRequestMessageBuilder;
import app.storage.HostList;
import app.storage.RetryingRequester;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Base of the ad SDK's server clients: wraps a message in the request envelope of its subclass and
 * posts it to the client's hosts.
 */
public abstract class ApiClient {
    private final RetryingRequester requester;

    protected ApiClient(HostList hosts) {
        requester = new RetryingRequester(hosts);
    }

    protected abstract AdRequestMessageBuilder buildRequest(GeneratedMessageLite message, String action);

    /**
     * Returns the reply's body, or null when the server had nothing to say (204).
     */
    protected final byte[] send(GeneratedMessageLite message, String action) throws ApiException {
        byte[] body = buildRequest(message, action).build().toByteArray();
        try {
            return requester.postWithRetry(action, body);
        } catch (IOException e) {
            throw new ApiException(e);
        }
    }
}
