/*
 * Holds one optional 64-bit duration as protobuf-lite field 1, with presence kept in bit 1 of
 * bitField. getSerializedSize and writeTo both test that bit, so the cached size and the written
 * bytes agree, and unknown fields always follow. dynamicMethod answers the lite runtime's
 * requests: new instance, shared immutable default, builder, visitor merge, tag-by-tag parsing and
 * a lazily built parser. setPresetDuration sets the value and its bit in one step.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DurationConfig extends GeneratedMessageLite<DurationConfig, DurationConfigBuilder> implements MessageLiteOrBuilder {
    static final DurationConfig DEFAULT_INSTANCE;
    private static volatile DefaultInstanceBasedParser<DurationConfig> PARSER;
    int bitField;
    long duration;

    @Override
    public final int getSerializedSize() {
        // memoizedSerializedSize is -1 until the size is first computed; any other value is
        // returned without recounting.
        int size = this.memoizedSerializedSize;
        int i = 0;
        if (size != -1) {
            return size;
        }
        // An unset duration adds nothing. With bit 1 clear the size is only that of the unknown
        // fields.
        if ((this.bitField & 1) == 1) {
            // The one-byte tag plus a varint: 300000 needs three varint bytes, so 4 in all, while
            // a negative duration takes the full ten varint bytes.
            i = CodedOutputStream.computeInt64Size(1, this.duration);
        }
        return this.memoizedSerializedSize = unknownFields.getSerializedSize() + i;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField & 1) == 1) {
            output.writeInt64(1, this.duration);
        }
        unknownFields.writeTo(output);
    }

    private DurationConfig() {
    }

    /**
     * Both the bit and the value are needed: without bit 1, getSerializedSize and writeTo would not
     * emit the 300000.
     */
    static void setPresetDuration(DurationConfig config) {
        config.bitField |= 1;
        config.duration = 300000L;
    }

    public static DurationConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static DurationConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DurationConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Returns 0 when bit 1 is clear, the same as an explicit 0; only bitField tells the two apart.
     */
    public final long getDuration() {
        return this.duration;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        int done = 0;
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new DurationConfig();
            case 2:
                return DEFAULT_INSTANCE;
            // Case 3 returns null with nothing to freeze, unlike EventList, whose case 3 makes its
            // list immutable.
            case 3:
                return null;
            case 4:
                return new DurationConfigBuilder();
            case 5: {
                Visitor visitor = (Visitor) arg0;
                DurationConfig durationConfig = (DurationConfig) arg1;
                // visitLong receives both presence flags, so an unset duration can be told apart
                // from one set to 0.
                this.duration = visitor.visitLong((this.bitField & 1) == 1, this.duration, (durationConfig.bitField & 1) == 1, durationConfig.duration);
                // Only the MergeFromVisitor ORs in the other message's presence bit.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField |= durationConfig.bitField;
                }
                return this;
            }
            case 6: {
                CodedInputStream input = (CodedInputStream) arg0;
                while (done == 0) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 with varint wire type, (1 << 3) | 0. A repeated
                            // field 1 overwrites, so the last value read wins.
                            if (tag == 8) {
                                this.bitField = 1 | this.bitField;
                                this.duration = input.readInt64();
                                continue;
                            }
                            // Unknown tags go to parseUnknownField. A false result stops parsing.
                            if (parseUnknownField(tag, input)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        // Parse errors leave as an unchecked RuntimeException that holds the
                        // InvalidProtocolBufferException, with this partly filled message
                        // attached.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e2.getMessage());
                        exception.setUnfinishedMessage(this);
                        throw new RuntimeException(exception);
                    }
                }
                break;
            }
            case 7:
                break;
            case 8:
                // The volatile field and the locked second check create at most one parser.
                if (PARSER == null) {
                    synchronized (DurationConfig.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 6 and 7 break out of the switch and end here, returning DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
    }

    static {
        DurationConfig defaultInstance = new DurationConfig();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }
}
