package app.proto;

import com.appbrain.core.UnboxedEnums;

import java.io.IOException;

import r1.a1_2;
import r1.f1_2;
import r1.g1_2;
import r1.i1_2;

/**
 * bitField bits 1, 2, 4, 8, 16 and 128 mark type, primaryDetails, secondaryDetails, weight, name
 * and priority. Fields 2 and 7 share payload, and payloadCase selects between them: 0 none, 2
 * DurationConfig, 7 Label.
 */
public final class UserEvent extends r1.t0_2 implements g1_2 {
    static final UserEvent DEFAULT_INSTANCE;
    private static volatile r1.k0_2 PARSER;
    int bitField;
    private Measurement primaryDetails;
    private Measurement secondaryDetails;
    String name = "";
    private int priority;
    double weight;
    /**
     * Starts at 1, which is also the value getType() reports for anything other than 1 or 2.
     */
    private int type = 1;

    int payloadCase = 0;
    Object payload;

    /**
     * Marks type present. The stored value is whatever EventTypeCodes.numberOf(1) returns, and
     * getType() reports 1 if that is neither 1 nor 2.
     */
    static void setFirstType(UserEvent event) {
        event.bitField |= 1;
        event.type = app.types.EventTypeCodes.numberOf(1);
    }

    @Override
    public final int a() {
        int size = this.m;
        int i = 0;
        if (size != -1) {
            return size;
        }
        if ((this.bitField & 1) == 1) {
            i = 0 + r1.c0.A(1, this.type);
        }
        // The payload fields depend on payloadCase, not bitField. The cast must match the case, or
        // it throws ClassCastException.
        if (this.payloadCase == 2) {
            i += r1.c0.o(2, (DurationConfig) this.payload);
        }
        // The getters are used here, so a set bit with a null field counts as the default
        // Measurement.
        if ((this.bitField & 2) == 2) {
            i += r1.c0.o(3, getPrimaryDetails());
        }
        if ((this.bitField & 4) == 4) {
            i += r1.c0.o(4, getSecondaryDetails());
        }
        if ((this.bitField & 8) == 8) {
            // Field 5 takes a fixed 8 bytes after its tag, matching the 64-bit raw value b()
            // writes.
            i += r1.c0.D(5) + 8;
        }
        if ((this.bitField & 16) == 16) {
            i += r1.c0.r(this.name, 6);
        }
        if (this.payloadCase == 7) {
            i += r1.c0.o(7, (Label) this.payload);
        }
        if ((this.bitField & 128) == 128) {
            i += r1.c0.x(8, this.priority);
        }
        return this.m = l.j() + i;
    }

    @Override
    public final void b(r1.c0 output) throws IOException {
        if ((this.bitField & 1) == 1) {
            output.t(1, this.type);
        }
        if (this.payloadCase == 2) {
            output.h(2, (DurationConfig) this.payload);
        }
        if ((this.bitField & 2) == 2) {
            output.h(3, getPrimaryDetails());
        }
        if ((this.bitField & 4) == 4) {
            output.h(4, getSecondaryDetails());
        }
        if ((this.bitField & 8) == 8) {
            // Raw bits keep NaN bit patterns as stored; doubleToLongBits would collapse them to
            // one canonical NaN.
            output.u(5, Double.doubleToRawLongBits(this.weight));
        }
        if ((this.bitField & 16) == 16) {
            output.m(this.name, 6);
        }
        if (this.payloadCase == 7) {
            output.h(7, (Label) this.payload);
        }
        if ((this.bitField & 128) == 128) {
            output.t(8, this.priority);
        }
        l.f(output);
    }

    private UserEvent() {
    }

    @Override
    protected final Object k(r1.r0_2 method, Object arg0, Object arg1) {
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
                return new UserEventBuilder(0);
            case 5: {
                r1.s0_2 visitor = (r1.s0_2) arg0;
                userEvent = (UserEvent) arg1;
                boolean hasType = (this.bitField & 1) == 1;
                int type = this.type;
                boolean otherHasType = (userEvent.bitField & 1) == 1;
                // type and priority pass (value, other, has, otherHas), while weight and name pass
                // the flags first. Keep that argument order when adding fields.
                this.type = visitor.n(type, userEvent.type, hasType, otherHasType);
                // The Measurement merges pass no presence flags. Their bits come only from the OR
                // further down.
                this.primaryDetails = (Measurement) visitor.h(this.primaryDetails, userEvent.primaryDetails);
                this.secondaryDetails = (Measurement) visitor.h(this.secondaryDetails, userEvent.secondaryDetails);
                this.weight = visitor.g(hasWeight(), this.weight, userEvent.hasWeight(), userEvent.weight);
                this.name = visitor.m((this.bitField & 16) == 16, this.name, (userEvent.bitField & 16) == 16, userEvent.name);
                boolean hasPriority = hasPriority();
                int priority = this.priority;
                boolean otherHasPriority = userEvent.hasPriority();
                this.priority = visitor.n(priority, userEvent.priority, hasPriority, otherHasPriority);
                int otherCase = userEvent.payloadCase;
                // Payload case codes: 1 = duration (field 2), 2 = label (field 7), 3 = not set
                switch (EnumSwitchMap.counts[UnboxedEnums.ordinal(otherCase != 0 ? otherCase != 2 ? otherCase != 7 ? 0 : 2 : 1 : 3)]) {
                    // sameCase is true only when both messages hold the same payload kind. With a
                    // different kind or none on this side, visitor.b gets false.
                    case 1:
                        if (this.payloadCase == 2) {
                            sameCase = true;
                        }
                        this.payload = visitor.b(sameCase, this.payload, userEvent.payload);
                        break;
                    case 2:
                        if (this.payloadCase == 7) {
                            sameCase = true;
                        }
                        this.payload = visitor.b(sameCase, this.payload, userEvent.payload);
                        break;
                    case 3:
                        // When the other message has no payload, only whether this one has a
                        // payload is passed on.
                        boolean payloadSet = this.payloadCase != 0 ? true : sameCase;
                        visitor.a(payloadSet);
                        break;
                    default:
                        break;
                }
                if (visitor == r1.q0_2.a) {
                    int newCase = userEvent.payloadCase;
                    // An unset payload in the other message keeps this message's case. A set one
                    // takes over even when the kinds differ.
                    if (newCase != 0) {
                        this.payloadCase = newCase;
                    }
                    this.bitField |= userEvent.bitField;
                }
                return this;
            }
            case 6: {
                r1.y_2 input = (r1.y_2) arg0;
                r1.e0_2 x = (r1.e0_2) arg1;
                while (done == 0) {
                    try {
                        int tag = input.a();
                        if (tag != 0) {
                            if (tag == 8) {
                                int value = input.u();
                                // Only 1 and 2 are known type values
                                if ((value != 1 ? value != 2 ? 0 : 2 : 1) == 0) {
                                    // An unrecognized value is passed to s(1, value). The type
                                    // field and bit 1 stay unchanged.
                                    s(1, value);
                                    continue;
                                }
                                this.bitField = 1 | this.bitField;
                                this.type = value;
                                continue;
                            }
                            // Tag 18 is field 2, length-delimited. A Label held in payload is
                            // replaced outright; only an existing DurationConfig is combined with
                            // the new one.
                            if (tag == 18) {
                                DurationConfigBuilder durationConfigBuilder;
                                if (this.payloadCase == 2) {
                                    durationConfigBuilder = (DurationConfigBuilder) ((DurationConfig) this.payload).toBuilder();
                                } else {
                                    durationConfigBuilder = null;
                                }
                                f1_2 readMessage = (f1_2) input.d(DurationConfig.parser(), x);
                                this.payload = readMessage;
                                if (durationConfigBuilder != null) {
                                    durationConfigBuilder.j((DurationConfig) readMessage);
                                    this.payload = durationConfigBuilder.l();
                                }
                                this.payloadCase = 2;
                                continue;
                            }
                            // Tag 26 (field 3), and likewise tag 34 (field 4), combine with the
                            // existing Measurement only when the field's bit is already set.
                            if (tag == 26) {
                                MeasurementBuilder measurementBuilder;
                                if ((this.bitField & 2) == 2) {
                                    measurementBuilder = (MeasurementBuilder) this.primaryDetails.toBuilder();
                                } else {
                                    measurementBuilder = null;
                                }
                                Measurement measurement = (Measurement) input.d(Measurement.parser(), x);
                                this.primaryDetails = measurement;
                                if (measurementBuilder != null) {
                                    measurementBuilder.j(measurement);
                                    this.primaryDetails = (Measurement) measurementBuilder.l();
                                }
                                this.bitField = this.bitField | 2;
                                continue;
                            }
                            if (tag == 34) {
                                MeasurementBuilder measurementBuilder;
                                if ((this.bitField & 4) == 4) {
                                    measurementBuilder = (MeasurementBuilder) this.secondaryDetails.toBuilder();
                                } else {
                                    measurementBuilder = null;
                                }
                                Measurement measurement = (Measurement) input.d(Measurement.parser(), x);
                                this.secondaryDetails = measurement;
                                if (measurementBuilder != null) {
                                    measurementBuilder.j(measurement);
                                    this.secondaryDetails = (Measurement) measurementBuilder.l();
                                }
                                this.bitField = this.bitField | 4;
                                continue;
                            }
                            // Tag 41 is field 5 with wire type 1, a 64-bit value: (5 << 3) | 1 =
                            // 41.
                            if (tag == 41) {
                                this.bitField |= 8;
                                this.weight = input.f();
                                continue;
                            }
                            // Tag 50 is field 6. A later occurrence replaces the earlier name.
                            if (tag == 50) {
                                String value = input.s();
                                this.bitField |= 16;
                                this.name = value;
                                continue;
                            }
                            // Tag 58 is field 7 and mirrors field 2, so an existing DurationConfig
                            // payload is dropped.
                            if (tag == 58) {
                                LabelBuilder labelBuilder;
                                if (this.payloadCase == 7) {
                                    labelBuilder = (LabelBuilder) ((Label) this.payload).toBuilder();
                                } else {
                                    labelBuilder = null;
                                }
                                f1_2 readMessage = (f1_2) input.d(Label.parser(), x);
                                this.payload = readMessage;
                                if (labelBuilder != null) {
                                    labelBuilder.j((Label) readMessage);
                                    this.payload = labelBuilder.l();
                                }
                                this.payloadCase = 7;
                                continue;
                            }
                            // Tag 64 is field 8 as a varint. Unlike type, any value is accepted.
                            if (tag == 64) {
                                this.bitField |= 128;
                                this.priority = input.u();
                                continue;
                            }
                            if (u(tag, input)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (a1_2 e) {
                        e.b(this);
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        a1_2 exception = new a1_2(e2.getMessage());
                        exception.b(this);
                        throw new RuntimeException(exception);
                    }
                }
                break;
            }
            case 7:
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (UserEvent.class) {
                        if (PARSER == null) {
                            PARSER = new r1.k0_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static i1_2 parser() {
        return DEFAULT_INSTANCE.w();
    }

    /**
     * Switches payload to DurationConfig and drops any Label. bitField is left alone because
     * payload presence lives in payloadCase.
     */
    static void setDurationPayload(UserEvent event, DurationConfigBuilder builder) {
        event.payload = builder.build();
        event.payloadCase = 2;
    }

    /**
     * Bit 8 must be set with the value, or field 5 is not written.
     */
    static void setUnitWeight(UserEvent event) {
        event.bitField |= 8;
        event.weight = 1.0;
    }

    /**
     * Bit 16 must be set with the value, or field 6 is not written.
     */
    static void setComebackName(UserEvent event) {
        event.bitField |= 16;
        event.name = "event_user_comeback";
    }

    public static UserEventBuilder newBuilder() {
        return (UserEventBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    /** Returns the type value; unknown values fall back to 1. */
    public final int getType() {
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

    /**
     * Never returns null. Use hasPrimaryDetails() to tell an unset field from a default one.
     */
    public final Measurement getPrimaryDetails() {
        Measurement details = this.primaryDetails;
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

    /**
     * Returns the default instance whenever payloadCase is not 2, including while a Label is held.
     */
    public final DurationConfig getDurationConfig() {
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

    /**
     * Returns 0 when unset. hasPriority() separates that from a stored 0.
     */
    public final int getPriority() {
        return this.priority;
    }

    static {
        UserEvent defaultInstance = new UserEvent();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.x();
    }
}
