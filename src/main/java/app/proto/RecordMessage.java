/*
 * Defines a protobuf-lite message with ten fields: an int count; strings title, subtitle, note and
 * description; an enum-coded mode; ints level and priority; and booleans enabled and flagged. One
 * int, presenceBits, records which fields are set, with one bit per field. getSerializedSize,
 * writeTo, the visitor case and the parse case all test those same bits, so a field counts as
 * present only through its bit. dynamicMethod is where the protobuf runtime asks for new
 * instances, the default, a builder, a field-by-field visit against another message, a parse from
 * a CodedInputStream, or the shared parser. The static defaultInstance, frozen at class load, is
 * the template for parsing.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RecordMessage extends GeneratedMessageLite<RecordMessage, RecordMessageBuilder> implements MessageLiteOrBuilder {
    /**
     * count, description, level, presenceBits and title are package-private, so other classes in
     * app.proto can assign them directly. A value assigned without setting its presence bit is
     * never serialized.
     */
    int count;
    private boolean enabled;
    private boolean flagged;
    /**
     * String fields start as "" rather than null, so their getters return a non-null string even
     * when the field is unset. Only the presence bit tells whether the field was set.
     */
    String description = "";
    int level;
    private int mode;
    private String note = "";
    private int priority;
    /**
     * Bit layout: 1 count, 2 title, 4 subtitle, 8 note, 16 description, 32 mode, 64 level, 128
     * enabled, 256 priority, 512 flagged. The bit order matches the field numbers 1 to 10.
     */
    int presenceBits;
    private String subtitle = "";
    String title = "";

    /**
     * Private, so instances come only from the static initializer and from case 1 of
     * dynamicMethod.
     */
    private RecordMessage() {
    }

    public int getCount() {
        return count;
    }

    public boolean hasTitle() {
        // Only title, description and priority expose a has-method here; other fields are tested
        // through presenceBits inside this class.
        return (presenceBits & 2) == 2;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getNote() {
        return note;
    }

    public boolean hasDescription() {
        return (presenceBits & 16) == 16;
    }

    public String getDescription() {
        return description;
    }

    public int getMode() {
        // Maps the stored wire value to the number returned. 0 gives 1, 1 gives 2, and 3 and 4
        // come back unchanged; anything else becomes 0. An unset mode (0) therefore reads as 1,
        // and a stored 1 reads as 2.
        int result = mode;
        if (result != 0) {
            if (result != 1) {
                if (result != 3) {
                    if (result != 4) {
                        result = 0;
                    } else {
                        result = 4;
                    }
                } else {
                    result = 3;
                }
            } else {
                result = 2;
            }
        } else {
            result = 1;
        }
        // The ternary turns the fallback 0 into 1, so getMode never returns 0.
        return result == 0 ? 1 : result;
    }

    public int getLevel() {
        return level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasPriority() {
        return (presenceBits & 256) == 256;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public static Parser<RecordMessage> parser() {
        // Goes through defaultInstance's getParserForType, which ends at the parser case of
        // dynamicMethod and so returns the one lazily created shared parser.
        return defaultInstance.getParserForType();
    }

    public static RecordMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Delegates to the library's static parseFrom with defaultInstance as the prototype. The
        // field decoding itself runs in the tag loop of dynamicMethod.
        return GeneratedMessageLite.parseFrom(defaultInstance, data);
    }

    /**
     * Encoded size. memoizedSerializedSize holds the result; -1 means it has not been computed.
     * Once it is set, later
     * calls return it without looking at the fields again.
     */
    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Example: with only count=150 and title="ab" set (bits 1|2 = 3), field 1 costs one tag
        // byte plus two varint bytes for 150, which is 3. Field 2 costs one tag byte, one length
        // byte and two content bytes, which is 4. The total is 7, plus any unknown-field bytes. A
        // negative int32 such as count=-1 costs ten varint bytes.
        size = 0;
        // Each present field adds its encoded size. The field numbers and presence checks must
        // stay in step with writeTo and with the tags read in case 6.
        if ((presenceBits & 1) == 1) {
            size = size + CodedOutputStream.computeInt32Size(1, count);
        }
        if ((presenceBits & 2) == 2) {
            size = size + CodedOutputStream.computeStringSize(2, title);
        }
        if ((presenceBits & 4) == 4) {
            size = size + CodedOutputStream.computeStringSize(3, subtitle);
        }
        if ((presenceBits & 8) == 8) {
            size = size + CodedOutputStream.computeStringSize(4, note);
        }
        if ((presenceBits & 16) == 16) {
            size = size + CodedOutputStream.computeStringSize(5, description);
        }
        if ((presenceBits & 32) == 32) {
            size = size + CodedOutputStream.computeEnumSize(6, mode);
        }
        if ((presenceBits & 64) == 64) {
            size = size + CodedOutputStream.computeInt32Size(7, level);
        }
        if ((presenceBits & 128) == 128) {
            // A boolean field takes the same size whether the value is true or false.
            size += CodedOutputStream.computeBoolSize(8, enabled);
        }
        if ((presenceBits & 256) == 256) {
            size = size + CodedOutputStream.computeInt32Size(9, priority);
        }
        if ((presenceBits & 512) == 512) {
            size += CodedOutputStream.computeBoolSize(10, flagged);
        }
        // Unknown fields kept from parsing are counted as well, because writeTo writes them after
        // the known fields.
        size += unknownFields.getSerializedSize();
        // The cached size is correct only while the fields stay as they were when it was computed.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Writes present fields in ascending field-number order. It uses the same presence checks as
     * getSerializedSize, so the written length matches the cached size.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Only fields whose bit is set are written, so a field holding a non-default value without
        // its bit is skipped entirely.
        if ((presenceBits & 1) == 1) {
            output.writeInt32(1, count);
        }
        if ((presenceBits & 2) == 2) {
            output.writeString(2, title);
        }
        if ((presenceBits & 4) == 4) {
            output.writeString(3, subtitle);
        }
        if ((presenceBits & 8) == 8) {
            output.writeString(4, note);
        }
        if ((presenceBits & 16) == 16) {
            output.writeString(5, description);
        }
        if ((presenceBits & 32) == 32) {
            // mode goes out as its raw stored number, not the value getMode returns. A stored 1 is
            // written as 1 even though getMode reports 2.
            output.writeEnum(6, mode);
        }
        if ((presenceBits & 64) == 64) {
            output.writeInt32(7, level);
        }
        if ((presenceBits & 128) == 128) {
            output.writeBool(8, enabled);
        }
        if ((presenceBits & 256) == 256) {
            output.writeInt32(9, priority);
        }
        if ((presenceBits & 512) == 512) {
            output.writeBool(10, flagged);
        }
        // Unknown fields are written last, after field 10, so unrecognised data read earlier is
        // written back out.
        unknownFields.writeTo(output);
    }

    /**
     * a1 and a2 are untyped and cast inside each case, so the caller must pass the objects that
     * case expects. Cases 6 and 7 break out of the switch and reach the final return of
     * defaultInstance.
     */
    @Override
    protected final Object dynamicMethod(MethodToInvoke type, Object a1, Object a2) {
        // case numbers come from the compiler's switch map over the operation enum
        switch (EnumSwitchMap.methodSwitchMap[type.ordinal()]) {
            case 1:
                // Case 1 returns a new message with every field at its initial value and
                // presenceBits at 0.
                return new RecordMessage();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new RecordMessageBuilder();
            case 5:
                // Each field goes to the visitor with both presence flags and both values, and
                // whatever the visit returns replaces this message's field. What it returns
                // depends on the visitor passed in.
                Visitor visitor = (Visitor) a1;
                RecordMessage other = (RecordMessage) a2;
                count = visitor.visitInt(
                        (presenceBits & 1) == 1,
                        count,
                        (other.presenceBits & 1) == 1,
                        other.count);
                title = visitor.visitString(
                        (presenceBits & 2) == 2,
                        title,
                        (other.presenceBits & 2) == 2,
                        other.title);
                subtitle = visitor.visitString(
                        (presenceBits & 4) == 4,
                        subtitle,
                        (other.presenceBits & 4) == 4,
                        other.subtitle);
                note = visitor.visitString(
                        (presenceBits & 8) == 8,
                        note,
                        (other.presenceBits & 8) == 8,
                        other.note);
                description = visitor.visitString(
                        (presenceBits & 16) == 16,
                        description,
                        (other.presenceBits & 16) == 16,
                        other.description);
                mode = visitor.visitInt(
                        (presenceBits & 32) == 32,
                        mode,
                        (other.presenceBits & 32) == 32,
                        other.mode);
                level = visitor.visitInt(
                        (presenceBits & 64) == 64,
                        level,
                        (other.presenceBits & 64) == 64,
                        other.level);
                enabled = visitor.visitBoolean(
                        (presenceBits & 128) == 128,
                        enabled,
                        (other.presenceBits & 128) == 128,
                        other.enabled);
                priority = visitor.visitInt(
                        (presenceBits & 256) == 256,
                        priority,
                        (other.presenceBits & 256) == 256,
                        other.priority);
                flagged = visitor.visitBoolean(
                        (presenceBits & 512) == 512,
                        flagged,
                        (other.presenceBits & 512) == 512,
                        other.flagged);
                // The other message's presence bits are added only for the MergeFromVisitor. With
                // any other visitor, presenceBits stays unchanged even when values were taken from
                // other.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    presenceBits |= other.presenceBits;
                }
                return this;
            case 6:
                // a1 is the input stream; a2 is not used in this case.
                CodedInputStream input = (CodedInputStream) a1;
                boolean done = false;
                // The loop ends when readTag returns 0 at end of input, or when parseUnknownField
                // returns false.
                while (!done) {
                    try {
                        // A tag is the field number shifted left three bits, plus the wire type. 8
                        // is field 1 as a varint (1<<3|0), 18 is field 2 length-delimited
                        // (2<<3|2), and so on up to 80 for field 10 as a varint.
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // A repeated occurrence of a field overwrites the earlier value,
                                // so the last one read wins.
                                presenceBits |= 1;
                                count = input.readInt32();
                                break;
                            }
                            case 18: {
                                // The string is read before the bit is set. If readString throws,
                                // title and bit 2 are left as they were.
                                String s = input.readString();
                                presenceBits |= 2;
                                title = s;
                                break;
                            }
                            case 26: {
                                String s = input.readString();
                                presenceBits |= 4;
                                subtitle = s;
                                break;
                            }
                            case 34: {
                                String s = input.readString();
                                presenceBits |= 8;
                                note = s;
                                break;
                            }
                            case 42: {
                                String s = input.readString();
                                presenceBits |= 16;
                                description = s;
                                break;
                            }
                            case 48: {
                                // Only wire values 0, 1, 3 and 4 are accepted, and they are stored
                                // raw; getMode maps them later. 2 or any other value goes to
                                // mergeVarintField(6, value), and mode and bit 32 keep their
                                // previous state.
                                final int value = input.readEnum();
                                int mapped;
                                switch (value) {
                                    case 0:
                                        mapped = 1;
                                        break;
                                    case 1:
                                        mapped = 2;
                                        break;
                                    case 3:
                                        mapped = 3;
                                        break;
                                    case 4:
                                        mapped = 4;
                                        break;
                                    default:
                                        mapped = 0;
                                }
                                if (mapped == 0) {
                                    // mergeVarintField keeps the unrecognised number among the
                                    // unknown fields, so writeTo still emits it as field 6.
                                    mergeVarintField(6, value);
                                } else {
                                    presenceBits |= 32;
                                    // Example: wire value 1 stores mode=1 and sets bit 32, and
                                    // getMode later returns 2. mapped only decides whether the
                                    // value is accepted.
                                    mode = value;
                                }
                                break;
                            }
                            case 56: {
                                presenceBits |= 64;
                                level = input.readInt32();
                                break;
                            }
                            case 64: {
                                presenceBits |= 128;
                                enabled = input.readBool();
                                break;
                            }
                            case 72: {
                                presenceBits |= 256;
                                priority = input.readInt32();
                                break;
                            }
                            case 80: {
                                presenceBits |= 512;
                                flagged = input.readBool();
                                break;
                            }
                            default: {
                                // Any tag not matched above lands here. That covers field numbers
                                // above 10 and unexpected wire types for fields 1 to 10; for
                                // example, tag 9 is field 1 with wire type 1.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException exception) {
                        // Parse failures always leave as a RuntimeException. An IOException is
                        // first turned into an InvalidProtocolBufferException with the same
                        // message, and setUnfinishedMessage(this) is called in both paths.
                        exception.setUnfinishedMessage(this);
                        throw new RuntimeException(exception);
                    } catch (IOException exception) {
                        InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(exception.getMessage());
                        invalid.setUnfinishedMessage(this);
                        throw new RuntimeException(invalid);
                    }
                }
                break;
            // Case 7 does nothing here and falls through to the final return.
            case 7:
                break;
            case 8:
                // Double-checked creation: the volatile field makes the constructed parser visible
                // to other threads, and the lock means at most one parser is assigned.
                if (parser == null) {
                    synchronized (RecordMessage.class) {
                        if (parser == null) {
                            // The parser is built around defaultInstance, so each message it
                            // parses starts from that template.
                            parser = new DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only from cases 6 and 7. The parse case therefore returns defaultInstance, not
        // this, and the caller keeps its own reference to the message that was filled in.
        return defaultInstance;
    }

    /**
     * Shared prototype, created and frozen once when the class is initialised.
     */
    static final RecordMessage defaultInstance;

    static {
        defaultInstance = new RecordMessage();
        // makeImmutable runs inside the static initializer, so it finishes before any other code
        // can reach defaultInstance.
        defaultInstance.makeImmutable();
    }

    /**
     * Null until the first parser request reaches case 8; after that, every caller shares the same
     * parser.
     */
    private static volatile DefaultInstanceBasedParser<RecordMessage> parser;
}
