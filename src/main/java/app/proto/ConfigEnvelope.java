package app.proto;

import java.io.IOException;

import r1.a1_2;
import r1.g1_2;

/**
 * Wrapper with one optional nested Detail under field 1. Bit 1 of bitField is its presence flag,
 * so a null config alone does not mean unset.
 */
public final class ConfigEnvelope extends r1.t0_2 implements g1_2 {
    static final ConfigEnvelope DEFAULT_INSTANCE;
    private static volatile r1.k0_2 PARSER;
    int bitField;
    Detail config;

    @Override
    public final int a() {
        // this.m caches the computed size. -1 means not yet computed, and any other value is
        // returned without recounting.
        int size = this.m;
        int i = 0;
        if (size != -1) {
            return size;
        }
        // Field 1 counts only when bit 1 is set. A null config then counts as Detail's default
        // instance, which matches what b() writes.
        if ((this.bitField & 1) == 1) {
            Detail detail = this.config;
            if (detail == null) {
                detail = Detail.getDefaultInstance();
            }
            i = 0 + r1.c0.o(1, detail);
        }
        return this.m = l.j() + i;
    }

    @Override
    public final void b(r1.c0 output) throws IOException {
        if ((this.bitField & 1) == 1) {
            Detail detail = this.config;
            if (detail == null) {
                detail = Detail.getDefaultInstance();
            }
            output.h(1, detail);
        }
        l.f(output);
    }

    private ConfigEnvelope() {
    }

    /**
     * Sets the value and the presence bit together, because without bit 1 a() and b() skip field
     * 1. A null config is kept and later read as the default Detail.
     */
    static void setConfig(ConfigEnvelope envelope, Detail config) {
        envelope.config = config;
        envelope.bitField |= 1;
    }

    @Override
    protected final Object k(r1.r0_2 method, Object arg0, Object arg1) {
        int done = 0;
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new ConfigEnvelope();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new ReadingBuilder(0);
            case 5: {
                r1.s0_2 visitor = (r1.s0_2) arg0;
                ConfigEnvelope configEnvelope = (ConfigEnvelope) arg1;
                this.config = (Detail) visitor.h(this.config, configEnvelope.config);
                // Presence bits from the other message are combined only for the r1.q0_2.a
                // visitor. Other visitors leave bitField as it was.
                if (visitor == r1.q0_2.a) {
                    this.bitField |= configEnvelope.bitField;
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
                            // Tag 10 is field 1, length-delimited: (1 << 3) | 2. If field 1 was
                            // already read, the new value is applied to a DetailBuilder from the
                            // old one rather than simply replacing it.
                            if (tag == 10) {
                                DetailBuilder detailBuilder;
                                if ((this.bitField & 1) == 1) {
                                    detailBuilder = (DetailBuilder) this.config.toBuilder();
                                } else {
                                    detailBuilder = null;
                                }
                                Detail detail = (Detail) input.d(Detail.parser(), x);
                                this.config = detail;
                                if (detailBuilder != null) {
                                    detailBuilder.j(detail);
                                    this.config = (Detail) detailBuilder.l();
                                }
                                this.bitField = 1 | this.bitField;
                                continue;
                            }
                            // Other tags go to u(). A false result ends the loop, as tag 0 does.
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
                // Double-checked creation: the volatile field plus the second check under the
                // class lock yield one shared r1.k0_2 that other threads see fully built.
                if (PARSER == null) {
                    synchronized (ConfigEnvelope.class) {
                        if (PARSER == null) {
                            PARSER = new r1.k0_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 6 and 7 end here and return DEFAULT_INSTANCE, not this.
        return DEFAULT_INSTANCE;
    }

    static {
        ConfigEnvelope defaultInstance = new ConfigEnvelope();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.x();
    }
}
