/*
 * Holds the request for a mediation configuration as a protobuf-lite message with hand-written
 * wire handling. Builders fill detail, config and token and set presence bits 1, 2 and 4.
 * getSerializedSize and writeTo emit only the fields whose bit is set, in field order, followed by
 * any unknown fields kept from parsing. The runtime drives merging, parsing and parser lookup
 * through dynamicMethod, starting from the frozen DEFAULT_INSTANCE.
 */
package app.adconfig;

import java.io.IOException;

import app.proto.Config;
import app.proto.Detail;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The "conf" request of the mediation server: the client details (field 1), the requested
 * configuration (field 2) and the token of the configuration the client already holds (field 3).
 */
public final class MediationConfigRequest extends GeneratedMessageLite<MediationConfigRequest, MediationConfigRequestBuilder> implements MessageLiteOrBuilder {
    static final MediationConfigRequest DEFAULT_INSTANCE = new MediationConfigRequest();
    private static volatile DefaultInstanceBasedParser<MediationConfigRequest> PARSER;
    /**
     * Presence bits: 1 is detail, 2 is config and 4 is token.
     */
    int bits;
    Detail detail;
    Config config;
    String token = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private MediationConfigRequest() {
    }

    public static MediationConfigRequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Parses a whole byte array; malformed input raises InvalidProtocolBufferException.
     */
    public static MediationConfigRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public final Config getConfig() {
        // An unset config reads as the default Config instead of null, so callers need no null
        // check.
        return config == null ? Config.getDefaultInstance() : config;
    }

    public final String getToken() {
        return token;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MediationConfigRequest();
            case GET_DEFAULT_INSTANCE:
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // There are no repeated fields, so there is nothing to freeze.
                return null;
            case NEW_BUILDER:
                return new MediationConfigRequestBuilder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                MediationConfigRequest other = (MediationConfigRequest) arg1;
                // The nested messages are combined by visitMessage without consulting their
                // presence bits.
                detail = visitor.visitMessage(detail, other.detail);
                config = visitor.visitMessage(config, other.config);
                token = visitor.visitString((bits & 4) == 4, token, (other.bits & 4) == 4, other.token);
                // Bits are combined only on a merge, so an equality or hash visit leaves presence
                // unchanged.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bits |= other.bits;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    // Tags 10, 18 and 26 are fields 1, 2 and 3, all length-delimited (field number
                    // times eight plus wire type 2). A repeated field 1 or 2 replaces the earlier
                    // message instead of merging into it.
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        if (tag == 10) {
                            detail = input.readMessage(Detail.parser(), null);
                            bits |= 1;
                        } else if (tag == 18) {
                            config = input.readMessage(Config.parser(), null);
                            bits |= 2;
                        } else if (tag == 26) {
                            token = input.readString();
                            bits |= 4;
                        } else if (!parseUnknownField(tag, input)) {
                            break;
                        }
                    }
                } catch (IOException e) {
                    // A read failure is carried out unchecked as an
                    // InvalidProtocolBufferException, because dynamicMethod declares no checked
                    // exceptions.
                    throw new RuntimeException(e instanceof InvalidProtocolBufferException ? e : new InvalidProtocolBufferException(e.getMessage()));
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (MediationConfigRequest.class) {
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
        // The size is cached after the first call. For example, a token of 10 ASCII characters
        // adds 12 bytes: one tag byte, one length byte and the 10 characters.
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int size = 0;
        if ((bits & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, detail);
        }
        if ((bits & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, config);
        }
        if ((bits & 4) == 4) {
            size += CodedOutputStream.computeStringSize(3, token);
        }
        return memoizedSerializedSize = size + unknownFields.getSerializedSize();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bits & 1) == 1) {
            output.writeMessage(1, detail);
        }
        if ((bits & 2) == 2) {
            output.writeMessage(2, config);
        }
        if ((bits & 4) == 4) {
            output.writeString(3, token);
        }
        unknownFields.writeTo(output);
    }
}
