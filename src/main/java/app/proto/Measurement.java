/*
 * Holds a message with a 64-bit integer and a double on the protobuf lite runtime, where each
 * field has a presence bit. The package-level static setters store a value and its bit together.
 * dynamicMethod creates instances, builders and the shared parser, merges, and parses. writeTo and
 * getSerializedSize emit and size only the fields whose bit is set. DEFAULT_INSTANCE is frozen
 * during class initialization, and newBuilder starts from it.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Measurement extends GeneratedMessageLite<Measurement, MeasurementBuilder> implements MessageLiteOrBuilder {
    private static volatile DefaultInstanceBasedParser<Measurement> parser;
    static final Measurement DEFAULT_INSTANCE = new Measurement();
    /**
     * Bit 1 marks value as set and bit 2 marks ratio.
     */
    int presence;
    long value;
    /**
     * Starts at 1.0, so getRatio returns 1.0 for an unset ratio, but writeTo leaves the field out
     * until bit 2 is set.
     */
    double ratio = 1.0;

    public static MeasurementBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Measurement getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Measurement> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        int done = 0;
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new Measurement();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new MeasurementBuilder();
            case 5:
                Visitor visitor = (Visitor) arg0;
                Measurement other = (Measurement) arg1;
                // Each field is passed to the visitor with both messages' presence bits. Only a
                // merge then ORs the other message's bits into presence.
                value = visitor.visitLong((presence & 1) == 1, value, (other.presence & 1) == 1, other.value);
                ratio = visitor.visitDouble((presence & 2) == 2, ratio, (other.presence & 2) == 2, other.ratio);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    presence |= other.presence;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                while (done == 0) {
                    try {
                        int tagValue = input.readTag();
                        if (tagValue != 0) {
                            // 8 = 1 << 3 | 0 is field 1 as a varint, and 17 below = 2 << 3 | 1 is
                            // field 2 as a fixed 64-bit value. These match writeInt64(1, ...) and
                            // writeDouble(2, ...) in writeTo.
                            if (tagValue == 8) {
                                presence |= 1;
                                value = input.readInt64();
                                continue;
                            }
                            if (tagValue == 17) {
                                presence |= 2;
                                ratio = input.readDouble();
                                continue;
                            }
                            if (parseUnknownField(tagValue, input)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException invalidProtocol) {
                        // The partly filled message travels with the exception, which leaves
                        // unchecked as a RuntimeException.
                        invalidProtocol.setUnfinishedMessage(this);
                        throw new RuntimeException(invalidProtocol);
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // The lock is taken only while parser is null. volatile makes the stored parser
                // visible to every caller once set.
                if (parser == null) {
                    synchronized (Measurement.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // Both parsing and case 7 end here. The parsed values stay in this, while the caller gets
        // DEFAULT_INSTANCE.
        return Measurement.DEFAULT_INSTANCE;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((presence & 1) == 1) {
            output.writeInt64(1, value);
        }
        if ((presence & 2) == 2) {
            output.writeDouble(2, ratio);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // A value other than -1 is a size stored by an earlier call, and it is returned as is.
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        if ((presence & 1) == 1) {
            size = CodedOutputStream.computeInt64Size(1, value);
        }
        // Example: value 300 takes 1 tag byte plus a 2-byte varint, so 3 bytes. ratio takes 1 tag
        // byte plus 8 bytes. With both set the total is 12.
        int total = (presence & 2) == 2 ? size + CodedOutputStream.computeDoubleSize(2, ratio) : size;
        return this.memoizedSerializedSize = unknownFields.getSerializedSize() + total;
    }

    private Measurement() {
    }

    /**
     * Each setter sets its presence bit along with the value. Without the bit, writeTo and
     * getSerializedSize would skip the field.
     */
    static void setRatio(Measurement message, double ratio) {
        message.presence |= 2;
        message.ratio = ratio;
    }

    static void setValue(Measurement message, long value) {
        message.presence |= 1;
        message.value = value;
    }

    public final long getValue() {
        return value;
    }

    public final double getRatio() {
        return ratio;
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, since static initializers run in textual order.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
