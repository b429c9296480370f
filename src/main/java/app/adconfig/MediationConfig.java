/*
 * Holds the mediation configuration as a protobuf-lite message and does its own wire encoding.
 * dynamicMethod answers the runtime's requests for new instances, merging, stream parsing and
 * parser lookup, while getSerializedSize and writeTo encode the fields. The presence bits in bits
 * decide which scalar fields are written, so a field a builder set to its default is still sent.
 * The entries list has no bit and is written entry by entry. DEFAULT_INSTANCE is frozen at class
 * load and is the template that builders and the parser start from.
 */
package app.adconfig;

import java.io.IOException;
import java.util.List;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal.ProtobufList;

/**
 * The mediation server's "conf" reply: the configuration's token (field 1), how many seconds it
 * may be cached (field 2) and the networks to try, in order (field 3).
 */
public final class MediationConfig extends GeneratedMessageLite<MediationConfig, MediationConfigBuilder> implements MessageLiteOrBuilder {
    static final MediationConfig DEFAULT_INSTANCE = new MediationConfig();
    private static volatile DefaultInstanceBasedParser<MediationConfig> PARSER;
    /**
     * Presence bits: 1 marks token as set and 2 marks cacheSeconds; the repeated entries need
     * none.
     */
    int bits;
    String token = "";
    int cacheSeconds;
    ProtobufList<MediationEntry> entries = emptyProtobufList();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private MediationConfig() {
    }

    /**
     * The list may be the shared immutable empty list or one frozen by MAKE_IMMUTABLE, so it is
     * copied before the first add.
     */
    void ensureEntriesIsMutable() {
        if (!entries.isModifiable()) {
            entries = mutableCopy(entries);
        }
    }

    public static MediationConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static MediationConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public final String getToken() {
        return token;
    }

    public final int getCacheSeconds() {
        return cacheSeconds;
    }

    public final int getEntryCount() {
        return entries.size();
    }

    public final List<MediationEntry> getEntriesList() {
        return entries;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MediationConfig();
            case GET_DEFAULT_INSTANCE:
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                entries.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new MediationConfigBuilder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                MediationConfig other = (MediationConfig) arg1;
                // Each scalar passes its own presence and the other message's presence, so a merge
                // takes the other's value only where the other has it set.
                token = visitor.visitString((bits & 1) == 1, token, (other.bits & 1) == 1, other.token);
                cacheSeconds = visitor.visitInt((bits & 2) == 2, cacheSeconds, (other.bits & 2) == 2, other.cacheSeconds);
                entries = visitor.visitList(entries, other.entries);
                // Only a merge carries the other's presence bits over; other visitors leave this
                // message's bits as they are.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bits |= other.bits;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    // A tag is the field number shifted left three bits plus the wire type: 10 is
                    // field 1 length-delimited, 16 is field 2 varint and 26 is field 3
                    // length-delimited. readTag gives 0 at the end of input.
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        if (tag == 10) {
                            token = input.readString();
                            bits |= 1;
                        } else if (tag == 16) {
                            cacheSeconds = input.readInt32();
                            bits |= 2;
                        } else if (tag == 26) {
                            if (!entries.isModifiable()) {
                                entries = mutableCopy(entries);
                            }
                            entries.add(input.readMessage(MediationEntry.parser(), null));
                        } else if (!parseUnknownField(tag, input)) {
                            break;
                        }
                    }
                } catch (IOException e) {
                    // dynamicMethod cannot throw checked exceptions, so a read failure travels
                    // inside a RuntimeException as an InvalidProtocolBufferException.
                    throw new RuntimeException(e instanceof InvalidProtocolBufferException ? e : new InvalidProtocolBufferException(e.getMessage()));
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked with a volatile field, so the parser is built once even when
                // several threads first ask for it at the same time.
                if (PARSER == null) {
                    synchronized (MediationConfig.class) {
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
        // The size is cached after the first call, and -1 means it is not yet computed. For
        // example, token "abc" adds 5 bytes (tag, length and three chars), and cacheSeconds 300
        // adds 3 bytes (tag and a two-byte varint).
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int size = 0;
        if ((bits & 1) == 1) {
            size += CodedOutputStream.computeStringSize(1, token);
        }
        if ((bits & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, cacheSeconds);
        }
        for (MediationEntry entry : entries) {
            size += CodedOutputStream.computeMessageSize(3, entry);
        }
        return memoizedSerializedSize = size + unknownFields.getSerializedSize();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bits & 1) == 1) {
            output.writeString(1, token);
        }
        if ((bits & 2) == 2) {
            output.writeInt32(2, cacheSeconds);
        }
        for (MediationEntry entry : entries) {
            output.writeMessage(3, entry);
        }
        unknownFields.writeTo(output);
    }
}
