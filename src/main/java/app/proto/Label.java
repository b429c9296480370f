/*
 * Holds a message with a string field and a boolean field on the protobuf lite runtime, where each
 * field has a presence bit. dynamicMethod dispatches on a mapped number to do one of several
 * things: create instances, builders or the shared parser, merge another Label in, or read fields
 * from a CodedInputStream. writeTo and getSerializedSize emit and size only the fields whose bit
 * is set. DEFAULT_INSTANCE is frozen during class initialization and seeds builders and the
 * parser.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Label extends GeneratedMessageLite<Label, LabelBuilder> implements MessageLiteOrBuilder {
    private static volatile DefaultInstanceBasedParser<Label> parser;
    static final Label DEFAULT_INSTANCE = new Label();
    /**
     * Bit 1 marks text as set and bit 2 marks enabled. writeTo, getSerializedSize and the merge
     * step read these bits instead of comparing values with their defaults.
     */
    private int presence;
    private String text = "";
    private boolean enabled;

    public static Label getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Label> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        int done = 0;
        // Each MethodToInvoke ordinal is turned into a case number through
        // EnumSwitchMap.methodSwitchMap. Any number not handled below throws
        // UnsupportedOperationException.
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new Label();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new LabelBuilder();
            case 5:
                Visitor visitor = (Visitor) arg0;
                Label other = (Label) arg1;
                // Each field goes to the visitor along with both messages' presence bits, so the
                // visitor decides per field which value stays.
                this.text = visitor.visitString((presence & 1) == 1, text, (other.presence & 1) == 1, other.text);
                enabled = visitor.visitBoolean((presence & 2) == 2, enabled, (other.presence & 2) == 2, other.enabled);
                // Only a merge ORs the other message's bits in, so a field copied from other is
                // written by writeTo afterwards.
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
                            // 10 = 1 << 3 | 2 is field 1 as a length-delimited string, and 16 = 2
                            // << 3 | 0 below is field 2 as a varint. These are the numbers writeTo
                            // uses.
                            if (tagValue == 10) {
                                String value = input.readString();
                                presence |= 1;
                                text = value;
                                continue;
                            }
                            if (tagValue == 16) {
                                presence |= 2;
                                enabled = input.readBool();
                                continue;
                            }
                            // Tags that parseUnknownField does not accept end the loop, as tag
                            // 0 does.
                            if (parseUnknownField(tagValue, input)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException invalidProtocol) {
                        // The partly read message is attached to the exception, which then leaves
                        // as an unchecked RuntimeException. An IOException has its message copied
                        // into a new InvalidProtocolBufferException.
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
                if (parser == null) {
                    synchronized (Label.class) {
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
        if ((presence & 1) == 1) {
            output.writeString(1, text);
        }
        if ((presence & 2) == 2) {
            output.writeBool(2, enabled);
        }
        unknownFields.writeTo(output);
    }

    public final String getText() {
        return text;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        if ((presence & 1) == 1) {
            size = CodedOutputStream.computeStringSize(1, text);
        }
        // Example: with text "hi" and enabled true, field 1 takes 4 bytes (tag, length and two
        // chars) and field 2 takes 2 bytes, so total is 6 before unknown fields are added.
        int total = (presence & 2) == 2 ? size + CodedOutputStream.computeBoolSize(2, enabled) : size;
        return this.memoizedSerializedSize = unknownFields.getSerializedSize() + total;
    }

    private Label() {
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }
}
