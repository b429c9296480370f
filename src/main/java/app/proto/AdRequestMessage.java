/*
 * Protobuf-lite message with two optional fields, each tracked by a presence bit in bits: adInfo
 * uses 1 and type uses 2. Instances are built through AdRequestMessageBuilder and read through
 * parser(). The generic operations (new instance, builder, merge, stream parse, parser lookup) all
 * run through dynamicMethod, one numbered case each. Size and output include only fields whose bit
 * is set, so an unset type is not written even though getType returns "".
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The envelope of every request to the ad servers: the serialized inner message (field 1) and the
 * action type such as "up" or "ow" (field 2).
 */
public final class AdRequestMessage extends GeneratedMessageLite<AdRequestMessage, AdRequestMessageBuilder> implements MessageLiteOrBuilder {
    /**
     * Shared empty instance, frozen in the static block below. Builders start from it and copy it
     * before their first write.
     */
    static final AdRequestMessage DEFAULT_INSTANCE = new AdRequestMessage();
    private static volatile DefaultInstanceBasedParser<AdRequestMessage> PARSER;
    /**
     * Presence flags: 1 for adInfo, 2 for type.
     */
    int bits;
    ByteString adInfo = ByteString.EMPTY;
    String type = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private AdRequestMessage() {
    }

    public static AdRequestMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<AdRequestMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final ByteString getAdInfo() {
        return adInfo;
    }

    public final String getType() {
        return type;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Each case number selects one operation. Cases that break instead of returning fall
        // through to the final return of DEFAULT_INSTANCE.
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new AdRequestMessage();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new AdRequestMessageBuilder();
            case 5:
                Visitor visitor = (Visitor) arg0;
                AdRequestMessage other = (AdRequestMessage) arg1;
                // The visitor chooses each value from both presence flags. During a merge the
                // other message's bits are then ORed in, so a field set on either side stays
                // marked.
                adInfo = visitor.visitByteString((bits & 1) == 1, adInfo, (other.bits & 1) == 1, other.adInfo);
                type = visitor.visitString((bits & 2) == 2, type, (other.bits & 2) == 2, other.type);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bits |= other.bits;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        // A tag is the field number shifted left by 3, plus wire type 2 for bytes
                        // or strings: field 1 gives 10 and field 2 gives 18.
                        if (tag == 10) {
                            bits |= 1;
                            adInfo = input.readBytes();
                        } else if (tag == 18) {
                            bits |= 2;
                            type = input.readString();
                        } else if (!parseUnknownField(tag, input)) {
                            break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The parse error is thrown wrapped in RuntimeException, with the partly
                    // filled message attached.
                    e.setUnfinishedMessage(this);
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                    wrapped.setUnfinishedMessage(this);
                    throw new RuntimeException(wrapped);
                }
                break;
            case 7:
                break;
            case 8:
                // Double-checked locking. PARSER is volatile, so other threads see the parser only
                // after it is fully created.
                if (PARSER == null) {
                    synchronized (AdRequestMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size has not been computed yet. The sum is cached on the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bits & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, adInfo);
        }
        if ((bits & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, type);
        }
        return this.memoizedSerializedSize = size + unknownFields.getSerializedSize();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order, followed by any unknown fields kept from
        // parsing.
        if ((bits & 1) == 1) {
            output.writeBytes(1, adInfo);
        }
        if ((bits & 2) == 2) {
            output.writeString(2, type);
        }
        unknownFields.writeTo(output);
    }
}
