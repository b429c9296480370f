package app.proto;

import java.io.IOException;

import r1.a1_2;
import r1.c0;
import r1.g1_2;
import r1.i1_2;
import r1.k0_2;
import r1.q0_2;
import r1.r0_2;
import r1.s0_2;
import r1.t0_2;
import r1.y_2;

/**
 * Message with value (bit 1, field 1, varint) and ratio (bit 2, field 2, fixed 64-bit double).
 */
public final class Measurement extends t0_2 implements g1_2 {
    private static volatile k0_2 parser;
    static final Measurement DEFAULT_INSTANCE = new Measurement();
    int presence;
    long value;
    /**
     * ratio defaults to 1.0, so getRatio() returns 1.0 when the field is unset. Check bit 2 to
     * tell unset from an explicit 1.0.
     */
    double ratio = 1.0;

    public static MeasurementBuilder newBuilder() {
        return (MeasurementBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Measurement getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static i1_2 parser() {
        return DEFAULT_INSTANCE.w();
    }

    @Override
    protected final Object k(r0_2 method, Object arg0, Object arg1) {
        int done = 0;
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new Measurement();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new MeasurementBuilder(0);
            case 5:
                s0_2 visitor = (s0_2) arg0;
                Measurement other = (Measurement) arg1;
                value = visitor.j((presence & 1) == 1, value, (other.presence & 1) == 1, other.value);
                // Merge settles each field through the visitor. Presence is ORed below only for
                // one visitor.
                ratio = visitor.g((presence & 2) == 2, ratio, (other.presence & 2) == 2, other.ratio);
                if (visitor == q0_2.a) {
                    presence |= other.presence;
                }
                return this;
            case 6:
                y_2 input = (y_2) arg0;
                while (done == 0) {
                    try {
                        try {
                            if (false) {
                                throw (a1_2) null;
                            }
                            int tagValue = input.a();
                            if (tagValue != 0) {
                                if (tagValue == 8) {
                                    presence |= 1;
                                    value = input.j();
                                    continue;
                                }
                                // 17 = 2 << 3 | 1, wire type 1, is a fixed 8-byte value. Tag 8 = 1
                                // << 3 | 0 is field 1 as a varint.
                                if (tagValue == 17) {
                                    presence |= 2;
                                    ratio = input.f();
                                    continue;
                                }
                                if (u(tagValue, input)) {
                                    continue;
                                }
                            }
                            done = 1;
                        } catch (a1_2 invalidProtocol) {
                            // Failures surface unchecked with this partial message attached. An
                            // IOException is rewrapped with its message kept.
                            invalidProtocol.b(this);
                            throw new RuntimeException(invalidProtocol);
                        } catch (IOException e) {
                            String message = e.getMessage();
                            a1_2 wrapped = new a1_2(message);
                            wrapped.b(this);
                            throw new RuntimeException(wrapped);
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // The lock is taken only while parser is null. volatile makes the stored k0_2
                // visible to every caller once set.
                if (parser == null) {
                    synchronized (Measurement.class) {
                        if (parser == null) {
                            parser = new k0_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return Measurement.DEFAULT_INSTANCE;
    }

    @Override
    public final void b(c0 output) throws IOException {
        if ((presence & 1) == 1) {
            output.f(1, value);
        }
        if ((presence & 2) == 2) {
            double ratio = this.ratio;
            output.getClass();
            // The raw bits are written, so a NaN keeps its exact bit pattern.
            output.u(2, Double.doubleToRawLongBits(ratio));
        }
        l.f(output);
    }

    @Override
    public final int a() {
        int cached = this.m;
        if (cached != -1) {
            return cached;
        }
        int flag = presence & 1;
        int size = 0;
        if (flag == 1) {
            size = 0 + c0.v(1, value);
        }
        // A double always costs 8 bytes plus the field 2 tag, whatever its value.
        int total = (presence & 2) == 2 ? size + (c0.D(2) + 8) : size;
        return this.m = l.j() + total;
    }

    private Measurement() {
    }

    /**
     * Setting 1.0 still sets bit 2, so the field is written even though it equals the default.
     */
    static void setRatio(Measurement message, double ratio) {
        message.presence |= 2;
        message.ratio = ratio;
    }

    static void setValue(Measurement message, long value) {
        message.presence |= 1;
        message.value = value;
    }

    public final long getValue() {
        return value;
    }

    public final double getRatio() {
        return ratio;
    }

    static {
        DEFAULT_INSTANCE.x();
    }
}
