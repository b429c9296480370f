/*
 * Builds a StatsRequest protobuf-lite message one field at a time. Each setter first calls
 * copyOnWrite, so the builder's instance can change without touching a message it already built.
 * It then stores the value and sets the field's presence flag in bits: 1 for detail, 2 for token,
 * 4 for adId and 8 for mode.
 */
package app.config;

import app.proto.Detail;

import com.google.protobuf.GeneratedMessageLite;

public final class StatsRequestBuilder extends GeneratedMessageLite.Builder<StatsRequest, StatsRequestBuilder> {
    StatsRequestBuilder() {
        super(StatsRequest.DEFAULT_INSTANCE);
    }

    public final void setDetail(Detail detail) {
        copyOnWrite();
        StatsRequest request = instance;
        request.detail = detail;
        request.bits |= 1;
    }

    public final void setToken(String token) {
        copyOnWrite();
        StatsRequest request = instance;
        request.token = token;
        request.bits |= 2;
    }

    public final void setAdId(String adId) {
        copyOnWrite();
        StatsRequest request = instance;
        request.adId = adId;
        request.bits |= 4;
    }

    public final void setMode(int mode) {
        copyOnWrite();
        StatsRequest request = instance;
        request.mode = mode;
        request.bits |= 8;
    }

    /**
     * The repeated events field has no presence bit. ensureEventsIsMutable makes the list ready
     * before the add, and each call appends one more event.
     */
    public final void addEvent(StatsEvent event) {
        copyOnWrite();
        StatsRequest request = instance;
        request.ensureEventsIsMutable();
        request.events.add(event);
    }
}
