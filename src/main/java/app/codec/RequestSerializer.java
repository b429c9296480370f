package app.codec;

import app.proto.AdRequestMessageBuilder;

/**
 * Readies a request envelope for a page address. The envelopes AdRequestBuilder makes already
 * hold the client info and type, so nothing is added.
 */
public final class RequestSerializer {
    public RequestSerializer(SerializerOptions options) {
    }

    public void prepare(AdRequestMessageBuilder builder) {
    }
}
