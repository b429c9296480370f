/*
 * Protobuf-lite message holding a list of ads plus three optional single fields with presence bits
 * (adUnit 1, trackingUrl 2, valid 4). The ads are stored as five parallel repeated string lists
 * and a repeated int list of weights. Index i of texts holds the values of field TEXT_FIELDS[i],
 * so texts[NAME] is field 3. Readers take the ad count from the package list and read every other
 * list at the same index. Lists start as shared immutable empty lists and are swapped for mutable
 * copies on first add, both when parsing and in AdResponseBuilder. Size and output cover every
 * repeated entry and only the single fields whose bit is set.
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
import com.google.protobuf.Internal.ProtobufList;

/**
 * The ad server's answer to a "ba" request: the ads as same-index entries of the repeated fields
 * package name (1), weight (2), name (3), description (4), image url (5) and click url (6); then
 * ad unit (7), tracking url (8) and valid (9).
 */
public final class AdResponse extends GeneratedMessageLite<AdResponse, AdResponseBuilder> implements MessageLiteOrBuilder {
    /**
     * These are indexes into texts, not field numbers; TEXT_FIELDS maps one to the other, for
     * example CLICK_URL 4 to field 6.
     */
    static final int PACKAGE = 0, NAME = 1, DESCRIPTION = 2, IMAGE_URL = 3, CLICK_URL = 4;
    /** Field numbers of the repeated strings, by index in texts. */
    private static final int[] TEXT_FIELDS = {1, 3, 4, 5, 6};
    static final AdResponse DEFAULT_INSTANCE = new AdResponse();
    private static volatile DefaultInstanceBasedParser<AdResponse> PARSER;
    int bits;
    /**
     * One list per index constant above. The order must stay in step with TEXT_FIELDS and those
     * constants.
     */
    ProtobufList[] texts = {emptyProtobufList(), emptyProtobufList(), emptyProtobufList(), emptyProtobufList(), emptyProtobufList()};
    IntList weights = emptyIntList();
    String adUnit = "";
    String trackingUrl = "";
    boolean valid;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private AdResponse() {
    }

    /**
     * Must run before every add. The shared empty list and any list frozen by makeImmutable are
     * not modifiable, so a mutable copy replaces them.
     */
    void ensureTextsIsMutable(int i) {
        if (!texts[i].isModifiable()) {
            texts[i] = mutableCopy(texts[i]);
        }
    }

    void ensureWeightsIsMutable() {
        if (!weights.isModifiable()) {
            weights = mutableCopy(weights);
        }
    }

    public static Parser<AdResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static AdResponseBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The count comes from the package-name list alone.
     */
    public final int getAdCount() {
        return texts[PACKAGE].size();
    }

    public final String getPackageName(int index) {
        return (String) texts[PACKAGE].get(index);
    }

    public final int getWeight(int index) {
        return weights.getInt(index);
    }

    public final String getName(int index) {
        return (String) texts[NAME].get(index);
    }

    public final String getDescription(int index) {
        return (String) texts[DESCRIPTION].get(index);
    }

    public final String getImageUrl(int index) {
        return (String) texts[IMAGE_URL].get(index);
    }

    public final String getClickUrl(int index) {
        return (String) texts[CLICK_URL].get(index);
    }

    public final String getAdUnit() {
        return adUnit;
    }

    public final String getTrackingUrl() {
        return trackingUrl;
    }

    public final boolean getValid() {
        return valid;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new AdResponse();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Freezes every repeated list so the message can no longer change through them.
                for (ProtobufList list : texts) {
                    list.makeImmutable();
                }
                weights.makeImmutable();
                return null;
            case 4:
                return new AdResponseBuilder();
            case 5:
                Visitor visitor = (Visitor) arg0;
                AdResponse other = (AdResponse) arg1;
                for (int i = 0; i < texts.length; i++) {
                    // The string lists are merged index by index. The single fields below use both
                    // presence flags, and a merge then ORs in the other message's bits.
                    texts[i] = visitor.visitList(texts[i], other.texts[i]);
                }
                weights = visitor.visitIntList(weights, other.weights);
                adUnit = visitor.visitString((bits & 1) == 1, adUnit, (other.bits & 1) == 1, other.adUnit);
                trackingUrl = visitor.visitString((bits & 2) == 2, trackingUrl, (other.bits & 2) == 2, other.trackingUrl);
                valid = visitor.visitBoolean((bits & 4) == 4, valid, (other.bits & 4) == 4, other.valid);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bits |= other.bits;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    read:
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        // A string field's tag is its field number shifted left by 3, OR 2. So
                        // field 1 matches tag 10, field 3 matches 26 and field 6 matches 50. A
                        // match appends the string and continues with the next tag.
                        for (int i = 0; i < TEXT_FIELDS.length; i++) {
                            if (tag == (TEXT_FIELDS[i] << 3 | 2)) {
                                if (!texts[i].isModifiable()) {
                                    texts[i] = mutableCopy(texts[i]);
                                }
                                texts[i].add(input.readString());
                                continue read;
                            }
                        }
                        // Tag 16 is field 2 as a varint, one weight per tag. Tags 58 and 66 are
                        // fields 7 and 8 as strings, and 72 is field 9 as a varint.
                        if (tag == 16) {
                            if (!weights.isModifiable()) {
                                weights = mutableCopy(weights);
                            }
                            weights.addInt(input.readInt32());
                        } else if (tag == 58) {
                            bits |= 1;
                            adUnit = input.readString();
                        } else if (tag == 66) {
                            bits |= 2;
                            trackingUrl = input.readString();
                        } else if (tag == 72) {
                            bits |= 4;
                            valid = input.readBool();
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
                // The parser is created lazily with double-checked locking on the volatile field.
                if (PARSER == null) {
                    synchronized (AdResponse.class) {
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
        // -1 means the size has not been computed yet. The result is cached once computed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Every repeated entry is counted, each with its own tag. The loop order differs from
        // writeTo, but the total is the same.
        for (int i = 0; i < texts.length; i++) {
            for (int j = 0; j < texts[i].size(); j++) {
                size += CodedOutputStream.computeStringSize(TEXT_FIELDS[i], (String) texts[i].get(j));
            }
        }
        for (int j = 0; j < weights.size(); j++) {
            size += CodedOutputStream.computeInt32Size(2, weights.getInt(j));
        }
        if ((bits & 1) == 1) {
            size += CodedOutputStream.computeStringSize(7, adUnit);
        }
        if ((bits & 2) == 2) {
            size += CodedOutputStream.computeStringSize(8, trackingUrl);
        }
        if ((bits & 4) == 4) {
            size += CodedOutputStream.computeBoolSize(9, valid);
        }
        return this.memoizedSerializedSize = size + unknownFields.getSerializedSize();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Writes package names first, then weights, then fields 3 to 6 from texts[1] onward, so
        // entries leave in field-number order.
        for (int j = 0; j < texts[PACKAGE].size(); j++) {
            output.writeString(1, (String) texts[PACKAGE].get(j));
        }
        for (int j = 0; j < weights.size(); j++) {
            output.writeInt32(2, weights.getInt(j));
        }
        for (int i = 1; i < texts.length; i++) {
            for (int j = 0; j < texts[i].size(); j++) {
                output.writeString(TEXT_FIELDS[i], (String) texts[i].get(j));
            }
        }
        if ((bits & 1) == 1) {
            output.writeString(7, adUnit);
        }
        if ((bits & 2) == 2) {
            output.writeString(8, trackingUrl);
        }
        if ((bits & 4) == 4) {
            output.writeBool(9, valid);
        }
        unknownFields.writeTo(output);
    }
}
