/*
 * Holds a message on the protobuf lite runtime with seven optional scalar fields, each with a
 * presence bit, plus a repeated int field 8 kept in an IntList. Package-level static setters
 * change some of the scalars. dynamicMethod creates instances, builders and the shared parser,
 * merges, freezes the list, and parses. Parsing accepts field 8 both one element per tag and
 * packed, but writeTo always writes it back one element per tag. getSerializedSize counts the set
 * scalars plus every list element.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.IntList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Sample extends GeneratedMessageLite<Sample, SampleBuilder> implements MessageLiteOrBuilder {
    private static volatile DefaultInstanceBasedParser<Sample> parser;
    static final Sample DEFAULT_INSTANCE = new Sample();
    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 mark name, size, offset, level, tag, weight and priority.
     * values has no bit, and its size alone says whether it holds anything.
     */
    int presence;
    String name = "";
    int size;
    long offset;
    int level;

    String tag = "";
    private long weight;
    private int priority;
    /**
     * Starts as emptyIntList(). The parse step checks isModifiable() and swaps in mutableCopy
     * before any add.
     */
    private IntList values = emptyIntList();

    public static SampleBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<Sample> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        int done = 0;
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new Sample();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Freezes values in place, and then the case returns null.
                values.makeImmutable();
                return null;
            case 4:
                return new SampleBuilder();
            case 5:
                Visitor visitor = (Visitor) arg0;
                Sample other = (Sample) arg1;
                name = visitor.visitString((presence & 1) == 1, name, (other.presence & 1) == 1, other.name);
                size = visitor.visitInt((presence & 2) == 2, size, (other.presence & 2) == 2, other.size);
                offset = visitor.visitLong((presence & 4) == 4, offset, (other.presence & 4) == 4, other.offset);
                // level uses hasLevel(), which tests the same bit 8 that the other fields test
                // inline.
                level = visitor.visitInt(hasLevel(), level, other.hasLevel(), other.level);
                tag = visitor.visitString((presence & 16) == 16, tag, (other.presence & 16) == 16, other.tag);
                weight = visitor.visitLong((presence & 32) == 32, weight, (other.presence & 32) == 32, other.weight);
                priority = visitor.visitInt((presence & 64) == 64, priority, (other.presence & 64) == 64, other.priority);
                // The list has no presence bit, so the visitor gets only the two lists and
                // combines them itself.
                values = visitor.visitIntList(values, other.values);
                // Only a merge ORs the other message's bits into presence.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    presence |= other.presence;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                // Reads until tag 0, or until a tag parseUnknownField does not accept. Scalars keep
                // their last value, while field 8 elements are appended in order.
                while (done == 0) {
                    try {
                        int tagValue = input.readTag();
                        if (tagValue != 0) {
                            // The tags for fields 1 to 7 follow one pattern. 10 and 42 are strings
                            // (field << 3 | 2), and the rest are varints (field << 3 | 0), for
                            // example 48 = 6 << 3 for weight.
                            if (tagValue == 10) {
                                String value = input.readString();
                                presence |= 1;
                                name = value;
                                continue;
                            }
                            if (tagValue == 16) {
                                presence |= 2;
                                size = input.readInt32();
                                continue;
                            }
                            if (tagValue == 24) {
                                presence |= 4;
                                offset = input.readInt64();
                                continue;
                            }
                            if (tagValue == 32) {
                                presence |= 8;
                                level = input.readInt32();
                                continue;
                            }
                            if (tagValue == 42) {
                                String value = input.readString();
                                presence |= 16;
                                tag = value;
                                continue;
                            }
                            if (tagValue == 48) {
                                presence |= 32;
                                weight = input.readInt64();
                                continue;
                            }
                            if (tagValue == 56) {
                                presence |= 64;
                                priority = input.readInt32();
                                continue;
                            }
                            // 64 = 8 << 3 | 0 is one unpacked element of field 8. If
                            // values.isModifiable() is false, the list is replaced through
                            // mutableCopy before the add.
                            if (tagValue == 64) {
                                if (!values.isModifiable()) {
                                    values = mutableCopy(values);
                                }
                                values.addInt(input.readInt32());
                                continue;
                            }
                            // packed encoding of the repeated values
                            if (tagValue == 66) {
                                // The varint just read is the byte length of the packed run.
                                // The saved limit is passed back to input.popLimit once the run
                                // is consumed.
                                int limit = input.pushLimit(input.readRawVarint32());
                                // The copy is skipped for an empty packed run, since nothing would
                                // be added.
                                if (!values.isModifiable() && input.getBytesUntilLimit() > 0) {
                                    values = mutableCopy(values);
                                }
                                // Each readInt32 moves toward the pushed limit, and the loop ends
                                // when no bytes remain before it. For example, a run of length 3
                                // holding 1 and 300 gives two adds.
                                while (input.getBytesUntilLimit() > 0) {
                                    values.addInt(input.readInt32());
                                }
                                // Restoring the outer limit lets the next readTag see the rest of
                                // the message.
                                input.popLimit(limit);
                                continue;
                            }
                            if (parseUnknownField(tagValue, input)) {
                                continue;
                            }
                        }
                        // Setting done stops the loop. The switch then breaks and returns
                        // DEFAULT_INSTANCE, with the values read left in this.
                        done = 1;
                    } catch (InvalidProtocolBufferException invalidProtocol) {
                        // The partly filled message rides on the exception, which leaves as an
                        // unchecked RuntimeException. An IOException has its message copied into a
                        // new InvalidProtocolBufferException.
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
                // The parser is created with a double check under the class lock, and volatile
                // makes the stored parser visible to later callers.
                if (parser == null) {
                    synchronized (Sample.class) {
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
        // Scalars go out in field order 1 to 7, and only when their bit is set. getSerializedSize
        // must count the same fields under the same bits.
        if ((presence & 1) == 1) {
            output.writeString(1, name);
        }
        if ((presence & 2) == 2) {
            output.writeInt32(2, size);
        }
        if ((presence & 4) == 4) {
            output.writeInt64(3, offset);
        }
        if ((presence & 8) == 8) {
            output.writeInt32(4, level);
        }
        if ((presence & 16) == 16) {
            output.writeString(5, tag);
        }
        if ((presence & 32) == 32) {
            output.writeInt64(6, weight);
        }
        if ((presence & 64) == 64) {
            output.writeInt32(7, priority);
        }
        // Field 8 is written one tag per element, not packed, even when the input was packed. Each
        // element costs the one-byte tag 64 plus its varint.
        for (int index = 0; index < values.size(); index++) {
            output.writeInt32(8, values.getInt(index));
        }
        unknownFields.writeTo(output);
    }

    /**
     * True once bit 8 is set by setLevel, by parsing tag 32 or by a merge. getLevel does no such
     * check and returns the stored value, which is 0 on a fresh message.
     */
    public final boolean hasLevel() {
        return (presence & 8) == 8;
    }

    public final int getLevel() {
        return level;
    }

    @Override
    public final int getSerializedSize() {
        // A value other than -1 is a size stored by an earlier call, and it is returned without
        // recomputing.
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int valuesIndex = 0;
        int fieldsSize;
        if ((presence & 1) == 1) {
            fieldsSize = CodedOutputStream.computeStringSize(1, name);
        } else {
            fieldsSize = 0;
        }
        if ((presence & 2) == 2) {
            fieldsSize += CodedOutputStream.computeInt32Size(2, size);
        }
        if ((presence & 4) == 4) {
            fieldsSize += CodedOutputStream.computeInt64Size(3, offset);
        }
        if ((presence & 8) == 8) {
            fieldsSize += CodedOutputStream.computeInt32Size(4, level);
        }
        if ((presence & 16) == 16) {
            fieldsSize += CodedOutputStream.computeStringSize(5, tag);
        }
        if ((presence & 32) == 32) {
            fieldsSize += CodedOutputStream.computeInt64Size(6, weight);
        }
        if ((presence & 64) == 64) {
            fieldsSize += CodedOutputStream.computeInt32Size(7, priority);
        }
        int valuesSize = 0;
        // Adds up the element varints without tags. For example, values 1 and 300 give 1 + 2 = 3.
        for (; valuesIndex < values.size(); valuesIndex++) {
            valuesSize += CodedOutputStream.computeInt32SizeNoTag(values.getInt(valuesIndex));
        }
        // values.size() * 1 adds one byte per element for tag 64, which matches writeTo's unpacked
        // output. With the two elements above, field 8 costs 2 + 3 = 5 bytes. A negative int takes
        // 10 bytes as a varint.
        int total = values.size() * 1 + (fieldsSize + valuesSize);
        return this.memoizedSerializedSize = unknownFields.getSerializedSize() + total;
    }

    private Sample() {
    }

    /**
     * Each setter sets its bit along with the value, so writeTo includes the field. setName and
     * setTag throw NullPointerException on null before touching the message.
     */
    static void setSize(Sample message, int size) {
        message.presence |= 2;
        message.size = size;
    }

    static void setOffset(Sample message, long offset) {
        message.presence |= 4;
        message.offset = offset;
    }

    static void setName(Sample message, String name) {
        if (name == null) {
            throw new NullPointerException();
        }
        message.presence |= 1;
        message.name = name;
    }

    static void setLevel(Sample message, int level) {
        message.presence |= 8;
        message.level = level;
    }

    static void setTag(Sample message, String tag) {
        if (tag == null) {
            throw new NullPointerException();
        }
        message.presence |= 16;
        message.tag = tag;
    }

    static {
        // Freezes DEFAULT_INSTANCE, which has already been assigned because static initializers
        // run in textual order.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
