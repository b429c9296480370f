/*
 * Holds a message with two ints and a string on the protobuf lite runtime, where each field has a
 * presence bit. Package-level static setters change height and label. dynamicMethod creates
 * instances, builders and the shared parser, merges one Range into another, and reads fields from
 * a CodedInputStream. writeTo and getSerializedSize emit and size only the fields whose bit is
 * set. DEFAULT_INSTANCE is frozen during class initialization, and newBuilder starts from it.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Range extends GeneratedMessageLite<Range, RangeBuilder> implements MessageLiteOrBuilder {
    private static volatile DefaultInstanceBasedParser<Range> parser;
    static final Range DEFAULT_INSTANCE = new Range();
    /**
     * Bit 1 marks width, bit 2 height and bit 4 label. The bits follow declaration order, while
     * the wire field numbers are 2, 3 and 4.
     */
    int presence;
    private int width;
    int height;
    /**
     * Starts empty. setLabel throws NullPointerException on null instead of storing it.
     */
    String label = "";

    public static RangeBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<Range> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        int done = 0;
        // The mapped case number selects the action, and any number not handled below throws
        // UnsupportedOperationException.
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new Range();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Nothing is frozen here, because no field of Range is a list.
                return null;
            case 4:
                return new RangeBuilder();
            case 5:
                Visitor visitor = (Visitor) arg0;
                Range other = (Range) arg1;
                // Each field goes to the visitor with both messages' presence bits, so the visitor
                // picks per field which value stays.
                this.width = visitor.visitInt((presence & 1) == 1, this.width, (other.presence & 1) == 1, other.width);
                this.height = visitor.visitInt((presence & 2) == 2, this.height, (other.presence & 2) == 2, other.height);
                label = visitor.visitString((presence & 4) == 4, label, (other.presence & 4) == 4, other.label);
                // Only a merge ORs the other message's bits in, so fields copied from other are
                // written by writeTo afterwards.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    presence |= other.presence;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                // Reads until tag 0, or until a tag that parseUnknownField does not accept. A field
                // that repeats keeps its last value.
                while (done == 0) {
                    try {
                        int tagValue = input.readTag();
                        if (tagValue != 0) {
                            // 16 = 2 << 3 | 0 (field 2, varint) and 24 = 3 << 3 | 0 (field 3,
                            // varint), matching writeInt32(2, ...) and writeInt32(3, ...) in
                            // writeTo.
                            if (tagValue == 16) {
                                presence |= 1;
                                this.width = input.readInt32();
                                continue;
                            }
                            if (tagValue == 24) {
                                presence |= 2;
                                this.height = input.readInt32();
                                continue;
                            }
                            // 34 = 4 << 3 | 2 is field 4 as a length-delimited string.
                            if (tagValue == 34) {
                                String value = input.readString();
                                presence |= 4;
                                label = value;
                                continue;
                            }
                            if (parseUnknownField(tagValue, input)) {
                                continue;
                            }
                        }
                        // Setting done stops the loop. The switch then breaks and returns
                        // DEFAULT_INSTANCE, while the values read stay in this.
                        done = 1;
                    } catch (InvalidProtocolBufferException invalidProtocol) {
                        // Errors leave as RuntimeException wrapping an
                        // InvalidProtocolBufferException. An IOException is
                        // rewrapped with its message kept.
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
                // Lazy creation under the class lock, so only one parser is ever stored in the
                // volatile field.
                if (parser == null) {
                    synchronized (Range.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Written in field order 2, 3, 4. Keep getSerializedSize counting the same fields under the
        // same bits.
        if ((presence & 1) == 1) {
            output.writeInt32(2, width);
        }
        if ((presence & 2) == 2) {
            output.writeInt32(3, height);
        }
        if ((presence & 4) == 4) {
            output.writeString(4, label);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means no size is cached yet. Any other value came from an earlier call and is
        // returned unchanged.
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        if ((presence & 1) == 1) {
            size = CodedOutputStream.computeInt32Size(2, width);
        }
        if ((presence & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(3, height);
        }
        // Example: width 5 and height 5 take 2 bytes each (tag plus a one-byte varint), and label
        // "ab" takes 4 bytes (tag, length and two chars), so total is 8.
        int total = (presence & 4) == 4 ? size + CodedOutputStream.computeStringSize(4, label) : size;
        return this.memoizedSerializedSize = unknownFields.getSerializedSize() + total;
    }

    /**
     * Private, so new instances come only from dynamicMethod and the DEFAULT_INSTANCE initializer.
     */
    private Range() {
    }

    /**
     * Sets bit 2 along with the value, so writeTo and getSerializedSize include field 3.
     */
    static void setHeight(Range message, int height) {
        message.presence |= 2;
        message.height = height;
    }

    static void setLabel(Range message, String label) {
        if (label == null) {
            throw new NullPointerException();
        }
        message.presence |= 4;
        message.label = label;
    }

    static {
        // Freezes the default instance, which was assigned above in textual order.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
