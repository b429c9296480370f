/*
 * Holds a mediation statistics upload as a protobuf-lite message: the client detail, the
 * configuration token, the ad id, the ordered list of events and a mode. The scalar and nested
 * fields carry presence bits (1 detail, 2 token, 4 adId, 8 mode) that decide what
 * getSerializedSize and writeTo emit. The events have no bit and are written one by one in list
 * order. The runtime reaches merging, parsing and parser lookup through dynamicMethod, and
 * builders start from the frozen DEFAULT_INSTANCE.
 */
package app.config;

import java.io.IOException;
import java.util.List;

import app.proto.Detail;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal.ProtobufList;

/**
 * The "stat" upload of the mediation server: the client details (field 1), the token of the
 * mediation configuration the statistics are about (field 2), the ad id of the request (field 3)
 * and its events in order (field 4), and the config's mode (field 5).
 */
public final class StatsRequest extends GeneratedMessageLite<StatsRequest, StatsRequestBuilder> implements MessageLiteOrBuilder {
    static final StatsRequest DEFAULT_INSTANCE = new StatsRequest();
    private static volatile DefaultInstanceBasedParser<StatsRequest> PARSER;
    int bits;
    Detail detail;
    String token = "";
    String adId = "";
    ProtobufList<StatsEvent> events = emptyProtobufList();
    /**
     * mode is field 5 but takes presence bit 8, since the events list between it and adId has no
     * bit.
     */
    int mode;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private StatsRequest() {
    }

    /**
     * Adding an event needs this first, so that the shared empty list, or one frozen by
     * MAKE_IMMUTABLE, is replaced by a mutable copy.
     */
    void ensureEventsIsMutable() {
        if (!events.isModifiable()) {
            events = mutableCopy(events);
        }
    }

    public static StatsRequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static StatsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public final String getToken() {
        return token;
    }

    public final String getAdId() {
        return adId;
    }

    public final List<StatsEvent> getEventsList() {
        return events;
    }

    public final int getMode() {
        return mode;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StatsRequest();
            case GET_DEFAULT_INSTANCE:
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezing the events list keeps a built request from changing through
                // getEventsList.
                events.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new StatsRequestBuilder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                StatsRequest other = (StatsRequest) arg1;
                detail = visitor.visitMessage(detail, other.detail);
                token = visitor.visitString((bits & 2) == 2, token, (other.bits & 2) == 2, other.token);
                adId = visitor.visitString((bits & 4) == 4, adId, (other.bits & 4) == 4, other.adId);
                // On a merge, the other request's events are appended after this one's, so their
                // order is kept.
                events = visitor.visitList(events, other.events);
                mode = visitor.visitInt((bits & 8) == 8, mode, (other.bits & 8) == 8, other.mode);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bits |= other.bits;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    // Tags 10, 18, 26 and 34 are the length-delimited fields 1 to 4, and 40 is the
                    // varint field 5. Each tag 34 adds one more event, so events stay in the order
                    // they arrive.
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        if (tag == 10) {
                            detail = input.readMessage(Detail.parser(), null);
                            bits |= 1;
                        } else if (tag == 18) {
                            token = input.readString();
                            bits |= 2;
                        } else if (tag == 26) {
                            adId = input.readString();
                            bits |= 4;
                        } else if (tag == 34) {
                            // The list is copied before the first add because a fresh message
                            // starts with the shared immutable empty list.
                            if (!events.isModifiable()) {
                                events = mutableCopy(events);
                            }
                            events.add(input.readMessage(StatsEvent.parser(), null));
                        } else if (tag == 40) {
                            mode = input.readInt32();
                            bits |= 8;
                        } else if (!parseUnknownField(tag, input)) {
                            break;
                        }
                    }
                } catch (IOException e) {
                    // A read failure leaves unchecked as an InvalidProtocolBufferException, since
                    // dynamicMethod declares no checked exceptions.
                    throw new RuntimeException(e instanceof InvalidProtocolBufferException ? e : new InvalidProtocolBufferException(e.getMessage()));
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (StatsRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int getSerializedSize() {
        // The size is cached after the first call. Example: token "t1", adId "i2", one event of 4
        // bytes and mode 1 give 4 + 4 + 6 + 2 = 16 bytes. Each event costs its own size plus a tag
        // byte and a length byte.
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int size = 0;
        if ((bits & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, detail);
        }
        if ((bits & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, token);
        }
        if ((bits & 4) == 4) {
            size += CodedOutputStream.computeStringSize(3, adId);
        }
        for (StatsEvent event : events) {
            size += CodedOutputStream.computeMessageSize(4, event);
        }
        if ((bits & 8) == 8) {
            size += CodedOutputStream.computeInt32Size(5, mode);
        }
        return memoizedSerializedSize = size + unknownFields.getSerializedSize();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bits & 1) == 1) {
            output.writeMessage(1, detail);
        }
        if ((bits & 2) == 2) {
            output.writeString(2, token);
        }
        if ((bits & 4) == 4) {
            output.writeString(3, adId);
        }
        // Events go out between adId and mode, keeping field-number order.
        for (StatsEvent event : events) {
            output.writeMessage(4, event);
        }
        if ((bits & 8) == 8) {
            output.writeInt32(5, mode);
        }
        unknownFields.writeTo(output);
    }
}
