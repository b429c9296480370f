/*
 * Models one event as protobuf-lite fields 1 to 8: an enum type, two optional Measurement
 * messages, a double weight, a string name, an int priority, and a one-of payload holding either a
 * DurationConfig (field 2) or a Label (field 7). Plain fields track presence in bitField bits 1,
 * 2, 4, 8, 16 and 128, while the one-of uses payloadCase, set to the field number of the value in
 * payload or 0 for none. getSerializedSize and writeTo test the same bits and cases in the same
 * field order, so the cached size matches the bytes. dynamicMethod parses tag by tag and merges
 * repeated message fields into earlier ones, and the static setters fill single fields together
 * with their bit or case.
 */
package app.proto;

import com.appbrain.core.UnboxedEnums;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UserEvent extends GeneratedMessageLite<UserEvent, UserEventBuilder> implements MessageLiteOrBuilder {
    static final UserEvent DEFAULT_INSTANCE;
    private static volatile DefaultInstanceBasedParser<UserEvent> PARSER;
    /**
     * Bits: 1 type, 2 primaryDetails, 4 secondaryDetails, 8 weight, 16 name, 128 priority.
     */
    int bitField;
    private Measurement primaryDetails;
    private Measurement secondaryDetails;
    String name = "";
    private int priority;
    double weight;
    /**
     * Starts at 1, not 0, so an unset type already reads as the first type value.
     */
    private int type = 1;

    /**
     * Holds 0, 2 or 7. The code casts payload according to this value, so payload must be a
     * DurationConfig when it is 2 and a Label when it is 7.
     */
    int payloadCase = 0;
    Object payload;

    /**
     * Marks type present and sets it to 1, the first user event type (its number on the wire is
     * the value itself).
     */
    static void setFirstType(UserEvent event) {
        event.bitField |= 1;
        event.type = 1;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        int i = 0;
        if (size != -1) {
            return size;
        }
        if ((this.bitField & 1) == 1) {
            // An enum is sized as a varint of its number; type 1 or 2 takes one byte after the
            // one-byte tag.
            i = CodedOutputStream.computeEnumSize(1, this.type);
        }
        if (this.payloadCase == 2) {
            i += CodedOutputStream.computeMessageSize(2, (DurationConfig) this.payload);
        }
        if ((this.bitField & 2) == 2) {
            i += CodedOutputStream.computeMessageSize(3, getPrimaryDetails());
        }
        if ((this.bitField & 4) == 4) {
            i += CodedOutputStream.computeMessageSize(4, getSecondaryDetails());
        }
        if ((this.bitField & 8) == 8) {
            // Field 5 takes a fixed 8 bytes after its tag.
            i += CodedOutputStream.computeDoubleSize(5, this.weight);
        }
        if ((this.bitField & 16) == 16) {
            // Counts the UTF-8 length: "event_user_comeback" is 19 ASCII characters, so field 6
            // takes 1 + 1 + 19 = 21 bytes.
            i += CodedOutputStream.computeStringSize(6, this.name);
        }
        if (this.payloadCase == 7) {
            i += CodedOutputStream.computeMessageSize(7, (Label) this.payload);
        }
        if ((this.bitField & 128) == 128) {
            // A negative priority is sign-extended by int32 encoding and takes ten varint bytes.
            i += CodedOutputStream.computeInt32Size(8, this.priority);
        }
        return this.memoizedSerializedSize = unknownFields.getSerializedSize() + i;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField & 1) == 1) {
            output.writeEnum(1, this.type);
        }
        if (this.payloadCase == 2) {
            output.writeMessage(2, (DurationConfig) this.payload);
        }
        if ((this.bitField & 2) == 2) {
            output.writeMessage(3, getPrimaryDetails());
        }
        if ((this.bitField & 4) == 4) {
            output.writeMessage(4, getSecondaryDetails());
        }
        if ((this.bitField & 8) == 8) {
            // writeDouble writes the raw bits, which keep NaN bit patterns as stored.
            output.writeDouble(5, this.weight);
        }
        if ((this.bitField & 16) == 16) {
            output.writeString(6, this.name);
        }
        if (this.payloadCase == 7) {
            output.writeMessage(7, (Label) this.payload);
        }
        if ((this.bitField & 128) == 128) {
            output.writeInt32(8, this.priority);
        }
        unknownFields.writeTo(output);
    }

    private UserEvent() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        UserEvent userEvent;
        boolean sameCase = false;
        int done = 0;
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new UserEvent();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new UserEventBuilder();
            case 5: {
                Visitor visitor = (Visitor) arg0;
                userEvent = (UserEvent) arg1;
                // Scalar fields pass both presence flags to the visitor; the Measurement fields
                // below pass only their references.
                this.type = visitor.visitInt((this.bitField & 1) == 1, this.type, (userEvent.bitField & 1) == 1, userEvent.type);
                this.primaryDetails = visitor.visitMessage(this.primaryDetails, userEvent.primaryDetails);
                this.secondaryDetails = visitor.visitMessage(this.secondaryDetails, userEvent.secondaryDetails);
                this.weight = visitor.visitDouble(hasWeight(), this.weight, userEvent.hasWeight(), userEvent.weight);
                this.name = visitor.visitString((this.bitField & 16) == 16, this.name, (userEvent.bitField & 16) == 16, userEvent.name);
                this.priority = visitor.visitInt(hasPriority(), this.priority, userEvent.hasPriority(), userEvent.priority);
                int otherCase = userEvent.payloadCase;
                // Payload case codes: 1 = duration (field 2), 2 = label (field 7), 3 = not set
                switch (EnumSwitchMap.counts[UnboxedEnums.ordinal(otherCase != 0 ? otherCase != 2 ? otherCase != 7 ? 0 : 2 : 1 : 3)]) {
                    // sameCase is true only when both messages hold the same payload kind. With a
                    // different kind or none on this side, visitOneofMessage gets false.
                    case 1:
                        // Example: both messages hold a DurationConfig (case 2), so sameCase is
                        // true and both payloads are visited together; if this side held a Label,
                        // sameCase would stay false.
                        if (this.payloadCase == 2) {
                            sameCase = true;
                        }
                        this.payload = visitor.visitOneofMessage(sameCase, this.payload, userEvent.payload);
                        break;
                    case 2:
                        if (this.payloadCase == 7) {
                            sameCase = true;
                        }
                        this.payload = visitor.visitOneofMessage(sameCase, this.payload, userEvent.payload);
                        break;
                    case 3:
                        // sameCase is still false here, so the flag passed is just whether this
                        // side holds any payload.
                        boolean payloadSet = this.payloadCase != 0 ? true : sameCase;
                        visitor.visitOneofNotSet(payloadSet);
                        break;
                    default:
                        break;
                }
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // A merge keeps this side's case when the other has none (0); otherwise the
                    // other side's case is taken.
                    int newCase = userEvent.payloadCase;
                    if (newCase != 0) {
                        this.payloadCase = newCase;
                    }
                    this.bitField |= userEvent.bitField;
                }
                return this;
            }
            case 6: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                while (done == 0) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                // readEnum returns the raw number, which is then checked before it
                                // is stored.
                                int value = input.readEnum();
                                // Only 1 and 2 are known type values
                                if ((value != 1 ? value != 2 ? 0 : 2 : 1) == 0) {
                                    // An unrecognized value is passed to
                                    // mergeVarintField(1, value). The type field and bit 1 stay
                                    // unchanged.
                                    mergeVarintField(1, value);
                                    continue;
                                }
                                this.bitField = 1 | this.bitField;
                                // Stored only after the check, so type never holds a value other
                                // than 1 or 2 from parsing.
                                this.type = value;
                                continue;
                            }
                            // Tag 18 is field 2, length-delimited ((2 << 3) | 2). Only an existing
                            // DurationConfig is merged into; a Label already in payload is
                            // replaced and the case becomes 2.
                            if (tag == 18) {
                                DurationConfigBuilder durationConfigBuilder;
                                if (this.payloadCase == 2) {
                                    durationConfigBuilder = ((DurationConfig) this.payload).toBuilder();
                                } else {
                                    durationConfigBuilder = null;
                                }
                                MessageLite readMessage = input.readMessage(DurationConfig.parser(), registry);
                                this.payload = readMessage;
                                if (durationConfigBuilder != null) {
                                    durationConfigBuilder.mergeFrom((DurationConfig) readMessage);
                                    this.payload = durationConfigBuilder.buildPartial();
                                }
                                this.payloadCase = 2;
                                continue;
                            }
                            // Tag 26 is field 3; a second occurrence merges into the earlier
                            // primaryDetails through its builder instead of replacing it.
                            if (tag == 26) {
                                MeasurementBuilder measurementBuilder;
                                if ((this.bitField & 2) == 2) {
                                    measurementBuilder = this.primaryDetails.toBuilder();
                                } else {
                                    measurementBuilder = null;
                                }
                                Measurement measurement = input.readMessage(Measurement.parser(), registry);
                                this.primaryDetails = measurement;
                                if (measurementBuilder != null) {
                                    measurementBuilder.mergeFrom(measurement);
                                    this.primaryDetails = measurementBuilder.buildPartial();
                                }
                                this.bitField = this.bitField | 2;
                                continue;
                            }
                            // Tag 34 is field 4, handled like field 3 but with bit 4 and
                            // secondaryDetails.
                            if (tag == 34) {
                                MeasurementBuilder measurementBuilder;
                                if ((this.bitField & 4) == 4) {
                                    measurementBuilder = this.secondaryDetails.toBuilder();
                                } else {
                                    measurementBuilder = null;
                                }
                                Measurement measurement = input.readMessage(Measurement.parser(), registry);
                                this.secondaryDetails = measurement;
                                if (measurementBuilder != null) {
                                    measurementBuilder.mergeFrom(measurement);
                                    this.secondaryDetails = measurementBuilder.buildPartial();
                                }
                                this.bitField = this.bitField | 4;
                                continue;
                            }
                            // Tag 41 is field 5 with wire type 1 ((5 << 3) | 1), a fixed
                            // eight-byte double.
                            if (tag == 41) {
                                this.bitField |= 8;
                                this.weight = input.readDouble();
                                continue;
                            }
                            if (tag == 50) {
                                // The string is read before bit 16 is set, so a failed read leaves
                                // the bit as it was.
                                String value = input.readString();
                                this.bitField |= 16;
                                this.name = value;
                                continue;
                            }
                            // Tag 58 is field 7; like tag 18 it merges only into an existing Label
                            // and otherwise replaces whatever payload held.
                            if (tag == 58) {
                                LabelBuilder labelBuilder;
                                if (this.payloadCase == 7) {
                                    labelBuilder = ((Label) this.payload).toBuilder();
                                } else {
                                    labelBuilder = null;
                                }
                                MessageLite readMessage = input.readMessage(Label.parser(), registry);
                                this.payload = readMessage;
                                if (labelBuilder != null) {
                                    labelBuilder.mergeFrom((Label) readMessage);
                                    this.payload = labelBuilder.buildPartial();
                                }
                                this.payloadCase = 7;
                                continue;
                            }
                            // Tag 64 is field 8, a varint int32.
                            if (tag == 64) {
                                this.bitField |= 128;
                                this.priority = input.readInt32();
                                continue;
                            }
                            // Any other tag goes here, including fields 1 to 8 sent with an
                            // unexpected wire type, since only the exact tags above are matched.
                            if (parseUnknownField(tag, input)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // I/O failures are converted to InvalidProtocolBufferException and wrapped
                        // like parse errors.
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
                // The volatile field plus the second check under the class lock give one shared
                // parser.
                if (PARSER == null) {
                    synchronized (UserEvent.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only after cases 6 and 7.
        return DEFAULT_INSTANCE;
    }

    public static Parser<UserEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static void setDurationPayload(UserEvent event, DurationConfigBuilder builder) {
        // The one-of has no bitField bit; payloadCase alone marks it, and setting 2 replaces any
        // Label held before.
        event.payload = builder.build();
        event.payloadCase = 2;
    }

    static void setUnitWeight(UserEvent event) {
        event.bitField |= 8;
        // With bit 8 set, field 5 is written as a one-byte tag plus eight bytes, 9 in all.
        event.weight = 1.0;
    }

    static void setComebackName(UserEvent event) {
        event.bitField |= 16;
        // The name and bit 16 are set together so field 6 is written, 21 bytes as counted in
        // getSerializedSize.
        event.name = "event_user_comeback";
    }

    public static UserEventBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /** Returns the type value; unknown values fall back to 1. */
    public final int getType() {
        // Example: a stored 2 returns 2, while a stored 5 maps number to 0 and returns the
        // fallback 1.
        int type = this.type;
        int fallback = 1;
        int number;
        if (type != 1) {
            number = 2;
            if (type != 2) {
                number = 0;
            }
        } else {
            number = 1;
        }
        return number != 0 ? number : fallback;
    }

    public final boolean hasPrimaryDetails() {
        return (this.bitField & 2) == 2;
    }

    public final Measurement getPrimaryDetails() {
        Measurement details = this.primaryDetails;
        // A null reference means never set; callers need hasPrimaryDetails to tell that from a
        // default Measurement.
        return details == null ? Measurement.getDefaultInstance() : details;
    }

    public final boolean hasSecondaryDetails() {
        return (this.bitField & 4) == 4;
    }

    public final Measurement getSecondaryDetails() {
        Measurement details = this.secondaryDetails;
        return details == null ? Measurement.getDefaultInstance() : details;
    }

    public final boolean hasWeight() {
        return (this.bitField & 8) == 8;
    }

    public final double getWeight() {
        return this.weight;
    }

    public final String getName() {
        return this.name;
    }

    public final DurationConfig getDurationConfig() {
        // payloadCase, not the runtime type of payload, decides; with a Label or nothing held,
        // DurationConfig's default is returned.
        if (this.payloadCase == 2) {
            return (DurationConfig) this.payload;
        }
        return DurationConfig.getDefaultInstance();
    }

    public final Label getLabel() {
        if (this.payloadCase == 7) {
            return (Label) this.payload;
        }
        return Label.getDefaultInstance();
    }

    public final boolean hasPriority() {
        return (this.bitField & 128) == 128;
    }

    public final int getPriority() {
        return this.priority;
    }

    static {
        // Frozen at class load; newBuilder and parser() both start from this instance.
        UserEvent defaultInstance = new UserEvent();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }
}
