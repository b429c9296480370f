/*
 * Holds one mediation statistics event as a protobuf-lite message. It is made through the factory
 * method of rather than a builder, and it is parsed as an element of StatsRequest's events through
 * parser(). of fills type and entryId, adds the error text only when one is given, and freezes the
 * result. Encoding writes type, entryId and error in field order, each only when its presence bit
 * is set, followed by any unknown fields.
 */
package app.config;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * One event of a mediated request: its type (field 1), the config entry it is about (field 2) and
 * the error's name (field 3).
 */
public final class StatsEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final StatsEvent DEFAULT_INSTANCE = new StatsEvent();
    private static volatile DefaultInstanceBasedParser PARSER;
    int bits;
    int type;
    int entryId;
    String error = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private StatsEvent() {
    }

    /**
     * of marks both integers present (bits 3 = 1 | 2), so a type or entryId of 0 is still sent. A
     * null error leaves bit 4 clear and the field unwritten. For example, of(2, 7, null) encodes
     * as 4 bytes and of(2, 7, "x") as 7 bytes.
     */
    public static StatsEvent of(int type, int entryId, String error) {
        StatsEvent event = new StatsEvent();
        event.type = type;
        event.entryId = entryId;
        event.bits = 3;
        if (error != null) {
            event.error = error;
            event.bits |= 4;
        }
        // The event is frozen before it is returned, as messages finished by a builder are.
        event.makeImmutable();
        return event;
    }

    /**
     * Package-private hook for StatsRequest's parser, backed by the same lazily built parser as
     * GET_PARSER.
     */
    static Parser<StatsEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final int getType() {
        return type;
    }

    public final int getEntryId() {
        return entryId;
    }

    public final String getError() {
        return error;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StatsEvent();
            case GET_DEFAULT_INSTANCE:
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
            // There is no builder class: NEW_BUILDER answers null, so StatsEvent values come from
            // of or from parsing. There are no repeated fields to freeze.
            case NEW_BUILDER:
                return null;
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                StatsEvent other = (StatsEvent) arg1;
                type = visitor.visitInt((bits & 1) == 1, type, (other.bits & 1) == 1, other.type);
                entryId = visitor.visitInt((bits & 2) == 2, entryId, (other.bits & 2) == 2, other.entryId);
                error = visitor.visitString((bits & 4) == 4, error, (other.bits & 4) == 4, other.error);
                // Presence bits are combined only on a merge.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bits |= other.bits;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    // Tags 8 and 16 are varint fields 1 and 2, and tag 26 is the length-delimited
                    // field 3.
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        if (tag == 8) {
                            type = input.readInt32();
                            bits |= 1;
                        } else if (tag == 16) {
                            entryId = input.readInt32();
                            bits |= 2;
                        } else if (tag == 26) {
                            error = input.readString();
                            bits |= 4;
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
                    synchronized (StatsEvent.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
        // The size is cached, and -1 marks a size not yet computed.
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int size = 0;
        if ((bits & 1) == 1) {
            size += CodedOutputStream.computeInt32Size(1, type);
        }
        if ((bits & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, entryId);
        }
        if ((bits & 4) == 4) {
            size += CodedOutputStream.computeStringSize(3, error);
        }
        return memoizedSerializedSize = size + unknownFields.getSerializedSize();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bits & 1) == 1) {
            output.writeInt32(1, type);
        }
        if ((bits & 2) == 2) {
            output.writeInt32(2, entryId);
        }
        if ((bits & 4) == 4) {
            output.writeString(3, error);
        }
        unknownFields.writeTo(output);
    }
}
