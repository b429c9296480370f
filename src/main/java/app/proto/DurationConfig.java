package app.proto;

import java.io.IOException;

import r1.a1_2;
import r1.g1_2;
import r1.i1_2;

/**
 * Message with one optional long under field 1. Bit 1 of bitField tracks presence, so an explicit
 * 0 is still written when the bit is set.
 */
public final class DurationConfig extends r1.t0_2 implements g1_2 {
    static final DurationConfig DEFAULT_INSTANCE;
    private static volatile r1.k0_2 PARSER;
    int bitField;
    long duration;

    @Override
    public final int a() {
        int size = this.m;
        int i = 0;
        if (size != -1) {
            return size;
        }
        // An unset duration adds nothing. With bit 1 clear the size is only l.j().
        if ((this.bitField & 1) == 1) {
            i = 0 + r1.c0.v(1, this.duration);
        }
        return this.m = l.j() + i;
    }

    @Override
    public final void b(r1.c0 output) throws IOException {
        if ((this.bitField & 1) == 1) {
            output.f(1, this.duration);
        }
        l.f(output);
    }

    private DurationConfig() {
    }

    /**
     * Both the bit and the value are needed: without bit 1, a() and b() would not emit the 300000.
     */
    static void setPresetDuration(DurationConfig config) {
        config.bitField |= 1;
        config.duration = 300000L;
    }

    public static DurationConfigBuilder newBuilder() {
        return (DurationConfigBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static DurationConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static i1_2 parser() {
        return DEFAULT_INSTANCE.w();
    }

    /**
     * Returns 0 when field 1 was never set. Only bit 1 of bitField tells that apart from a stored
     * 0.
     */
    public final long getDuration() {
        return this.duration;
    }

    @Override
    protected final Object k(r1.r0_2 method, Object arg0, Object arg1) {
        int done = 0;
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new DurationConfig();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new DurationConfigBuilder(0);
            case 5: {
                r1.s0_2 visitor = (r1.s0_2) arg0;
                DurationConfig durationConfig = (DurationConfig) arg1;
                boolean hasDuration = true;
                if ((this.bitField & 1) != 1) {
                    hasDuration = false;
                }
                boolean otherHasDuration = true;
                if ((durationConfig.bitField & 1) != 1) {
                    otherHasDuration = false;
                }
                this.duration = visitor.j(hasDuration, this.duration, otherHasDuration, durationConfig.duration);
                // Only the r1.q0_2.a visitor ORs in the other message's presence bit.
                if (visitor == r1.q0_2.a) {
                    this.bitField |= durationConfig.bitField;
                }
                return this;
            }
            case 6: {
                r1.y_2 input = (r1.y_2) arg0;
                while (done == 0) {
                    try {
                        int tag = input.a();
                        if (tag != 0) {
                            // Tag 8 is field 1 as a varint: (1 << 3) | 0. A repeated occurrence
                            // overwrites the earlier value, so the last one wins.
                            if (tag == 8) {
                                this.bitField = 1 | this.bitField;
                                this.duration = input.j();
                                continue;
                            }
                            // Unknown tags go to u(). A false result stops parsing.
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
                // The volatile field and the locked second check create at most one r1.k0_2.
                if (PARSER == null) {
                    synchronized (DurationConfig.class) {
                        if (PARSER == null) {
                            PARSER = new r1.k0_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Parsing and case 7 both return DEFAULT_INSTANCE here.
        return DEFAULT_INSTANCE;
    }

    static {
        DurationConfig defaultInstance = new DurationConfig();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.x();
    }
}
