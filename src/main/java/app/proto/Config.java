/*
 * Holds a small message with two optional fields: an enumerated mode (field 1, default 1) and an
 * int limit (field 2). Each field has a presence bit in bitField, 1 for mode and 2 for limit, and
 * a field is written only when its bit is set. ConfigBuilder changes an instance through setMode
 * and direct field writes. dynamicMethod answers the library's lifecycle requests (new instance,
 * builder, merge, parse, parser) through the case labels in EnumSwitchMap. Parsing, merging and
 * writing all read the same bits, and the serialized size is computed once and then cached.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Config extends GeneratedMessageLite<Config, ConfigBuilder> implements MessageLiteOrBuilder {
    /**
     * The shared default, with no bits set; the static block freezes it when the class loads.
     */
    static final app.proto.Config DEFAULT_INSTANCE = new app.proto.Config();
    private static volatile DefaultInstanceBasedParser<Config> PARSER;
    int bitField;
    int limit;
    private int mode = 1;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Config() {
    }

    /**
     * Zero is rejected with NullPointerException before anything changes. Otherwise bit 1 is set
     * and the mode (1 or 2, which is its own wire number) is stored as given.
     */
    static void setMode(app.proto.Config config, int i) {
        if (i != 0) {
            config.bitField |= 1;
            config.mode = i;
            return;
        }
        throw null;
    }

    @Override // GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new app.proto.Config();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new ConfigBuilder();
            case 5:
                Visitor visitor = (Visitor) arg0;
                app.proto.Config config = (app.proto.Config) arg1;
                // Each field is resolved from both objects' presence bits; with the merge visitor,
                // a field set in config overrides this one.
                this.mode = visitor.visitInt((this.bitField & 1) == 1, this.mode, (config.bitField & 1) == 1, config.mode);
                this.limit = visitor.visitInt((this.bitField & 2) == 2, this.limit, (config.bitField & 2) == 2, config.limit);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField |= config.bitField;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            int value = input.readEnum();
                            // Mode numbers other than 1 and 2 are kept as unknown fields
                            if (value != 1 && value != 2) {
                                mergeVarintField(1, value);
                            } else {
                                this.bitField = 1 | this.bitField;
                                this.mode = value;
                            }
                        } else if (tag == 16) {
                            this.bitField |= 2;
                            this.limit = input.readInt32();
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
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
                // Double-checked creation on the volatile field, so concurrent callers end up
                // sharing one parser.
                if (PARSER == null) {
                    synchronized (app.proto.Config.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after parsing (case 6) and for case 7.
        return DEFAULT_INSTANCE;
    }

    public static app.proto.Config getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A stored mode outside 1 and 2, which setMode allows for any other nonzero value, reads back
     * as 1, while writeTo still emits the stored number.
     */
    public final int getMode() {
        int i = this.mode;
        if (i != 1 && i != 2) {
            return 1;
        }
        return i;
    }

    public static Parser<Config> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Example: mode 2 costs 1 tag byte plus 1 value byte, giving 2. A limit of 300 adds 1 plus
        // a 2-byte varint, giving 3, for a total of 5 before unknown fields are added.
        int size = (this.bitField & 1) == 1 ? CodedOutputStream.computeEnumSize(1, this.mode) : 0;
        if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.limit);
        }
        int total = this.unknownFields.getSerializedSize() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in field-number order, exactly as getSerializedSize counts them, followed
        // by any unknown fields kept from parsing.
        if ((this.bitField & 1) == 1) {
            output.writeEnum(1, this.mode);
        }
        if ((this.bitField & 2) == 2) {
            output.writeInt32(2, this.limit);
        }
        this.unknownFields.writeTo(output);
    }

    public static app.proto.ConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
}
