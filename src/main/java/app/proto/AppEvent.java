/*
 * Protobuf-lite message for one app event, in which each single field has its own presence bit in
 * presenceBits. getSerializedSize and writeTo emit only the fields whose bit is set, in
 * field-number order. Values arrive through AppEventBuilder or the static setKind, which write
 * fields and bits directly. They can also arrive through the stream parse in dynamicMethod, which
 * also handles new instances, builders, merging and parser lookup. Serialized size is computed
 * once and then cached.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message with fields 1, 2, 4–9 and 11; fields 3 and 10 are absent, so their tags reach the
 * default branch when parsed. Presence bits run detail 1, title 2, kind 4, timestampMillis 8,
 * durationMillis 16, code 32, label 64, active 128, offset 256. After field 2 the bits do not
 * follow field numbers; offset (field 11) is bit 256.
 */
public final class AppEvent extends GeneratedMessageLite<AppEvent, AppEventBuilder> implements MessageLiteOrBuilder {
    /**
     * Package-private so AppEventBuilder can set fields and presence bits directly.
     */
    boolean active;
    /**
     * Null until set or parsed. Bit 1, not a null check, decides whether it is counted and
     * written.
     */
    Detail detail;
    long durationMillis;
    long offset;
    long timestampMillis;

    /**
     * Defaults to 3, the lowest value parsing accepts. An unset kind reads 3, but with bit 4 clear
     * it is not written.
     */
    private int kind = 3;
    String code = "";
    String label = "";
    /**
     * OR of the bits listed in the class comment. For example, a set title and offset give 2 | 256
     * = 258.
     */
    int presenceBits;
    String title = "";

    private AppEvent() {
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size has not been computed yet. Once computed it is stored and returned on
        // later calls.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((presenceBits & 1) == 1) {
            // Bit 1 can be set while detail is null, for example after setDetail(null).
            // getSerializedSize and writeTo both substitute Detail.getDefaultInstance(), so size
            // and output agree.
            Detail d = this.detail;
            size = size + CodedOutputStream.computeMessageSize(1, d != null ? d : Detail.getDefaultInstance());
        }
        if ((presenceBits & 2) == 2) {
            // A set title "ab" adds 4 bytes: one tag byte, one length byte and two characters.
            size = size + CodedOutputStream.computeStringSize(2, title);
        }
        if ((presenceBits & 4) == 4) {
            // The size is one tag byte plus the varint of kind, so kind 5 adds 2 bytes.
            size = size + CodedOutputStream.computeEnumSize(4, kind);
        }
        if ((presenceBits & 8) == 8) {
            size = size + CodedOutputStream.computeInt64Size(5, timestampMillis);
        }
        if ((presenceBits & 16) == 16) {
            size = size + CodedOutputStream.computeInt64Size(6, durationMillis);
        }
        if ((presenceBits & 32) == 32) {
            size = size + CodedOutputStream.computeStringSize(7, code);
        }
        if ((presenceBits & 64) == 64) {
            size = size + CodedOutputStream.computeStringSize(8, label);
        }
        if ((presenceBits & 128) == 128) {
            // A bool always adds 2 bytes: the tag and a single value byte.
            size += CodedOutputStream.computeBoolSize(9, active);
        }
        if ((presenceBits & 256) == 256) {
            // Field 11 has tag 88, which still fits in one byte.
            size = size + CodedOutputStream.computeInt64Size(11, offset);
        }
        // Unknown fields kept from parsing, including rejected kind values, count toward the size.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Writes under the same bits and in the same order as getSerializedSize, so the cached
        // size matches the bytes written.
        if ((presenceBits & 1) == 1) {
            Detail d = this.detail;
            output.writeMessage(1, d != null ? d : Detail.getDefaultInstance());
        }
        if ((presenceBits & 2) == 2) {
            output.writeString(2, title);
        }
        if ((presenceBits & 4) == 4) {
            output.writeEnum(4, kind);
        }
        if ((presenceBits & 8) == 8) {
            output.writeInt64(5, timestampMillis);
        }
        if ((presenceBits & 16) == 16) {
            output.writeInt64(6, durationMillis);
        }
        if ((presenceBits & 32) == 32) {
            output.writeString(7, code);
        }
        if ((presenceBits & 64) == 64) {
            output.writeString(8, label);
        }
        if ((presenceBits & 128) == 128) {
            output.writeBool(9, active);
        }
        if ((presenceBits & 256) == 256) {
            output.writeInt64(11, offset);
        }
        // Re-emits unknown fields, so an unaccepted kind read from input is passed through on
        // output.
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object data) {
        // case numbers come from the compiler's switch map over the operation enum
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1: {
                // A new mutable instance, used as the target of parsing and of builders.
                return new AppEvent();
            }
            case 2: {
                // Returns the shared frozen default.
                return defaultInstance;
            }
            case 3: {
                return null;
            }
            case 4: {
                // A builder that starts from the default instance.
                return new AppEventBuilder();
            }
            case 5: {
                Visitor visitor = (Visitor) arg0;
                AppEvent other = (AppEvent) data;
                // Detail is merged through visitMessage with no presence flags, unlike every other
                // field here.
                detail = visitor.visitMessage(detail, other.detail);
                // For these fields the visitor gets both values and both presence flags, and
                // chooses each result from them.
                title = visitor.visitString(
                        (presenceBits & 2) == 2,
                        title,
                        (other.presenceBits & 2) == 2,
                        other.title);
                kind = visitor.visitInt(
                        (presenceBits & 4) == 4,
                        kind,
                        (other.presenceBits & 4) == 4,
                        other.kind);
                timestampMillis = visitor.visitLong(
                        (presenceBits & 8) == 8,
                        timestampMillis,
                        (other.presenceBits & 8) == 8,
                        other.timestampMillis);
                durationMillis = visitor.visitLong(
                        (presenceBits & 16) == 16,
                        durationMillis,
                        (other.presenceBits & 16) == 16,
                        other.durationMillis);
                code = visitor.visitString(
                        (presenceBits & 32) == 32,
                        code,
                        (other.presenceBits & 32) == 32,
                        other.code);
                label = visitor.visitString(
                        (presenceBits & 64) == 64,
                        label,
                        (other.presenceBits & 64) == 64,
                        other.label);
                active = visitor.visitBoolean(
                        (presenceBits & 128) == 128,
                        active,
                        (other.presenceBits & 128) == 128,
                        other.active);
                offset = visitor.visitLong(
                        (presenceBits & 256) == 256,
                        offset,
                        (other.presenceBits & 256) == 256,
                        other.offset);
                // Only a merge ORs in the other message's bits; any other visitor leaves
                // presenceBits unchanged.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    presenceBits |= other.presenceBits;
                }
                return this;
            }
            case 6: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) data;
                // Each pass reads one tag. done is set by tag 0, or when parseUnknownField returns
                // false.
                boolean done = false;
                while (!done) {
                    try {
                        // Tags: 10 is field 1 length-delimited, 32 is field 4 varint, 40 and 48
                        // are fields 5 and 6, and 88 is field 11. Tag 0 ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                DetailBuilder builder = null;
                                // If a detail is already present, the newly read one is passed to
                                // a builder of the existing one and the builder's result replaces
                                // it. Otherwise the new detail replaces it outright.
                                if ((presenceBits & 1) == 1) {
                                    builder = detail.toBuilder();
                                }
                                Detail d = input.readMessage(
                                        Detail.parser(),
                                        registry);
                                detail = d;
                                if (builder != null) {
                                    builder.mergeFrom(d);
                                    detail = builder.buildPartial();
                                }
                                presenceBits |= 1;
                                break;
                            // Tag 18 is field 2, length-delimited.
                            case 18:
                                String t = input.readString();
                                presenceBits |= 2;
                                title = t;
                                break;
                            case 32:
                                int val = input.readEnum();
                                boolean unrecognized = false;
                                // Only 3 to 10 are accepted. Any other value goes to
                                // mergeVarintField(4, val), and kind and bit 4 keep their previous
                                // state.
                                switch (val) {
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                        // For example, 7 sets bit 4 and kind to 7, while 2 or 11
                                        // are kept only as an unknown varint of field 4.
                                        break;
                                    default:
                                        unrecognized = true;
                                }
                                if (unrecognized) {
                                    mergeVarintField(4, val);
                                } else {
                                    presenceBits |= 4;
                                    kind = val;
                                }
                                break;
                            case 40:
                                presenceBits |= 8;
                                timestampMillis = input.readInt64();
                                break;
                            case 48:
                                presenceBits |= 16;
                                durationMillis = input.readInt64();
                                break;
                            // Tags 58 and 66 are fields 7 and 8, length-delimited. Tag 72 is field
                            // 9 as a varint.
                            case 58:
                                String c = input.readString();
                                presenceBits |= 32;
                                code = c;
                                break;
                            case 66:
                                String l = input.readString();
                                presenceBits |= 64;
                                label = l;
                                break;
                            case 72:
                                presenceBits |= 128;
                                active = input.readBool();
                                break;
                            case 88:
                                presenceBits |= 256;
                                offset = input.readInt64();
                                break;
                            default:
                                // An unrecognized tag is kept as an unknown field for
                                // re-serialization.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The parse error is thrown wrapped in RuntimeException, with the partly
                        // filled message attached.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException a = new InvalidProtocolBufferException(e.getMessage());
                        a.setUnfinishedMessage(this);
                        throw new RuntimeException(a);
                    }
                }
                break;
            }
            case 7: {
                break;
            }
            case 8: {
                // The parser is created lazily with double-checked locking. The field is volatile,
                // so other threads see it fully built.
                if (parser == null) {
                    synchronized (AppEvent.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        // Cases that break instead of returning end here and return the default instance.
        return defaultInstance;
    }

    static final AppEvent defaultInstance;
    private static volatile DefaultInstanceBasedParser<AppEvent> parser;

    static {
        // Created and frozen once when the class loads. newBuilder and parser() both start from
        // it.
        defaultInstance = new AppEvent();
        defaultInstance.makeImmutable();
    }

    /**
     * A value of 0 throws NullPointerException through throw null. Otherwise bit 4 is set and kind
     * stores AppEventKinds.wireNumber(value), not value itself.
     */
    static void setKind(AppEvent it, int value) {
        if (value != 0) {
            it.presenceBits |= 4;
            // The result of wireNumber is stored directly, so this path skips the 3-to-10 check
            // that parsing applies.
            it.kind = AppEventKinds.wireNumber(value);
            return;
        }
        throw null;
    }

    public static AppEventBuilder newBuilder() {
        // Builders start from the frozen default and copy it on their first write.
        return defaultInstance.toBuilder();
    }

    public static Parser<AppEvent> parser() {
        return defaultInstance.getParserForType();
    }
}
