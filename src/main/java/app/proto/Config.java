package app.proto;

import java.io.IOException;

import app.storage.Mode;

import r1.a1_2;
import r1.g1_2;
import r1.i1_2;

public final class Config extends r1.t0_2 implements g1_2 {
    static final app.proto.Config DEFAULT_INSTANCE = new app.proto.Config();
    private static volatile r1.k0_2 PARSER;
    int bitField;
    int limit;
    /**
     * An unset mode reads as 1.
     */
    private int mode = 1;

    static {
        DEFAULT_INSTANCE.x();
    }

    private Config() {
    }

    /**
     * Zero is rejected with NullPointerException before anything changes. Otherwise bit 1 is set
     * and the value passes through Mode.getNumber rather than being stored as given.
     */
    static void setMode(app.proto.Config config, int i) {
        if (i != 0) {
            config.bitField |= 1;
            config.mode = Mode.getNumber(i);
            return;
        }
        throw null;
    }

    @Override // r1.t0_2
    protected final Object k(r1.r0_2 method, Object arg0, Object arg1) {
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new app.proto.Config();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new ConfigBuilder(0);
            case 5:
                r1.s0_2 visitor = (r1.s0_2) arg0;
                app.proto.Config config = (app.proto.Config) arg1;
                // Same argument order as in Request: both values, then both presence flags.
                this.mode = visitor.n(this.mode, config.mode, (this.bitField & 1) == 1, (config.bitField & 1) == 1);
                this.limit = visitor.n(this.limit, config.limit, (this.bitField & 2) == 2, (config.bitField & 2) == 2);
                if (visitor == r1.q0_2.a) {
                    this.bitField |= config.bitField;
                }
                return this;
            case 6:
                r1.y_2 input = (r1.y_2) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int a = input.a();
                        if (a == 0) {
                            done = true;
                        } else if (a == 8) {
                            // Tag 8 is field 1 as a varint; tag 16 is field 2 as a varint.
                            int u = input.u();
                            // Mode numbers other than 1 and 2 are kept as unknown fields
                            if (u != 1 && u != 2) {
                                // Such a value leaves bit 1 and mode untouched, so getMode still
                                // returns the earlier value, or 1.
                                s(1, u);
                            } else {
                                this.bitField = 1 | this.bitField;
                                this.mode = u;
                            }
                        } else if (a == 16) {
                            this.bitField |= 2;
                            this.limit = input.u();
                        } else if (!u(a, input)) {
                            done = true;
                        }
                    } catch (a1_2 e) {
                        e.b(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        a1_2 wrapped = new a1_2(e.getMessage());
                        wrapped.b(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // The volatile field plus the second check under the class lock mean at most one
                // parser is ever stored for Config.
                if (PARSER == null) {
                    synchronized (app.proto.Config.class) {
                        if (PARSER == null) {
                            PARSER = new r1.k0_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 6 and 7 fall through to here and return the default instance.
        return DEFAULT_INSTANCE;
    }

    public static app.proto.Config getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getMode() {
        int i = this.mode;
        // Any stored number other than 1 or 2 is reported as 1.
        if (i != 1 && i != 2) {
            return 1;
        }
        return i;
    }

    public static i1_2 parser() {
        return DEFAULT_INSTANCE.w();
    }

    @Override
    public final int a() {
        int i = this.m;
        if (i != -1) {
            return i;
        }
        // Field 1 is counted only while bit 1 is set, so a mode rejected during parsing adds
        // nothing here.
        int size = (this.bitField & 1) == 1 ? 0 + r1.c0.A(1, this.mode) : 0;
        if ((this.bitField & 2) == 2) {
            size += r1.c0.x(2, this.limit);
        }
        int total = this.l.j() + size;
        this.m = total;
        return total;
    }

    @Override
    public final void b(r1.c0 output) throws IOException {
        if ((this.bitField & 1) == 1) {
            output.t(1, this.mode);
        }
        if ((this.bitField & 2) == 2) {
            output.t(2, this.limit);
        }
        this.l.f(output);
    }

    public static app.proto.ConfigBuilder newBuilder() {
        return (app.proto.ConfigBuilder) DEFAULT_INSTANCE.toBuilder();
    }
}
