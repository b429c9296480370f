/*
 * Holds one mediation network entry as a protobuf-lite message, parsed as an element of
 * MediationConfig's entries through parser() and written back the same way. Each of the four
 * scalar fields has a presence bit: 1 entryId, 2 network, 4 unitId and 8 alternateUnitId. Only the
 * alternate unit id exposes its bit, through hasAlternateUnitId, so a caller can tell an absent
 * alternate id from an empty one. dynamicMethod serves the runtime's merge, parse and parser
 * requests, and getSerializedSize and writeTo encode only the fields whose bit is set.
 */
package app.adconfig;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * One network of a mediation config: its id for the statistics (field 1), the network (field 2),
 * the network's ad unit id (field 3) and an alternate unit id (field 4).
 */
public final class MediationEntry extends GeneratedMessageLite<MediationEntry, MediationEntryBuilder> implements MessageLiteOrBuilder {
    static final MediationEntry DEFAULT_INSTANCE = new MediationEntry();
    private static volatile DefaultInstanceBasedParser<MediationEntry> PARSER;
    int bits;
    int entryId;
    int network;
    String unitId = "";
    String alternateUnitId = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private MediationEntry() {
    }

    public static MediationEntryBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Package-private so that MediationConfig can read nested entries; it returns the same lazily
     * built parser as GET_PARSER.
     */
    static Parser<MediationEntry> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final int getEntryId() {
        return entryId;
    }

    public final int getNetwork() {
        return network;
    }

    public final String getUnitId() {
        return unitId;
    }

    /**
     * Tests bit 8: for an entry parsed without field 4 this returns false, while
     * getAlternateUnitId still gives the empty string.
     */
    public final boolean hasAlternateUnitId() {
        return (bits & 8) == 8;
    }

    public final String getAlternateUnitId() {
        return alternateUnitId;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MediationEntry();
            case GET_DEFAULT_INSTANCE:
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // There are no repeated fields, so freezing needs no work.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new MediationEntryBuilder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                MediationEntry other = (MediationEntry) arg1;
                entryId = visitor.visitInt((bits & 1) == 1, entryId, (other.bits & 1) == 1, other.entryId);
                network = visitor.visitInt((bits & 2) == 2, network, (other.bits & 2) == 2, other.network);
                unitId = visitor.visitString((bits & 4) == 4, unitId, (other.bits & 4) == 4, other.unitId);
                // hasAlternateUnitId reads the same bit 8 that the other fields test inline.
                alternateUnitId = visitor.visitString(hasAlternateUnitId(), alternateUnitId,
                        other.hasAlternateUnitId(), other.alternateUnitId);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bits |= other.bits;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    // Tags 8 and 16 are varint fields 1 and 2, and tags 26 and 34 are
                    // length-delimited fields 3 and 4 (field number times eight plus wire type).
                    // readTag returns 0 when the entry's bytes end.
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        if (tag == 8) {
                            entryId = input.readInt32();
                            bits |= 1;
                        } else if (tag == 16) {
                            network = input.readInt32();
                            bits |= 2;
                        } else if (tag == 26) {
                            unitId = input.readString();
                            bits |= 4;
                        } else if (tag == 34) {
                            alternateUnitId = input.readString();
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
                    synchronized (MediationEntry.class) {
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
        // The size is cached after the first call. Example: entryId 5, network 3, unitId "ab" and
        // no alternate id give 2 + 2 + 4 = 8 bytes.
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int size = 0;
        if ((bits & 1) == 1) {
            // A negative entryId is encoded as a ten-byte varint, so it costs 11 bytes with its
            // tag.
            size += CodedOutputStream.computeInt32Size(1, entryId);
        }
        if ((bits & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, network);
        }
        if ((bits & 4) == 4) {
            size += CodedOutputStream.computeStringSize(3, unitId);
        }
        if (hasAlternateUnitId()) {
            size += CodedOutputStream.computeStringSize(4, alternateUnitId);
        }
        return memoizedSerializedSize = size + unknownFields.getSerializedSize();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bits & 1) == 1) {
            output.writeInt32(1, entryId);
        }
        if ((bits & 2) == 2) {
            output.writeInt32(2, network);
        }
        if ((bits & 4) == 4) {
            output.writeString(3, unitId);
        }
        if (hasAlternateUnitId()) {
            output.writeString(4, alternateUnitId);
        }
        unknownFields.writeTo(output);
    }
}
