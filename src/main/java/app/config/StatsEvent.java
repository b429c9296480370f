package app.config;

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
 * One event of a mediated request: its type (field 1), the config entry it is about (field 2) and
 * the error's name (field 3). Field numbers are chosen; the server is a stand-in.
 */
public final class StatsEvent extends t0_2 implements g1_2 {
    static final StatsEvent DEFAULT_INSTANCE = new StatsEvent();
    private static volatile k0_2 PARSER;
    int bits;
    int type;
    int entryId;
    String error = "";

    static {
        DEFAULT_INSTANCE.x();
    }

    private StatsEvent() {
    }

    public static StatsEvent of(int type, int entryId, String error) {
        StatsEvent event = new StatsEvent();
        event.type = type;
        event.entryId = entryId;
        event.bits = 3;
        if (error != null) {
            event.error = error;
            event.bits |= 4;
        }
        event.x();
        return event;
    }

    static i1_2 parser() {
        return DEFAULT_INSTANCE.w();
    }

    public final int getType() {
        return type;
    }

    public final int getEntryId() {
        return entryId;
    }

    public final String getError() {
        return error;
    }

    @Override
    protected final Object k(r0_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StatsEvent();
            case GET_DEFAULT_INSTANCE:
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
            case NEW_BUILDER:
                return null;
            case VISIT:
                s0_2 visitor = (s0_2) arg0;
                StatsEvent other = (StatsEvent) arg1;
                type = visitor.n(type, other.type, (bits & 1) == 1, (other.bits & 1) == 1);
                entryId = visitor.n(entryId, other.entryId, (bits & 2) == 2, (other.bits & 2) == 2);
                error = visitor.m((bits & 4) == 4, error, (other.bits & 4) == 4, other.error);
                if (visitor == q0_2.a) {
                    bits |= other.bits;
                }
                return this;
            case MERGE_FROM_STREAM:
                y_2 input = (y_2) arg0;
                try {
                    for (int tag; (tag = input.a()) != 0; ) {
                        if (tag == 8) {
                            type = input.u();
                            bits |= 1;
                        } else if (tag == 16) {
                            entryId = input.u();
                            bits |= 2;
                        } else if (tag == 26) {
                            error = input.s();
                            bits |= 4;
                        } else if (!u(tag, input)) {
                            break;
                        }
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e instanceof a1_2 ? e : new a1_2(e.getMessage()));
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (StatsEvent.class) {
                        if (PARSER == null) {
                            PARSER = new k0_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int a() {
        if (m != -1) {
            return m;
        }
        int size = 0;
        if ((bits & 1) == 1) {
            size += c0.x(1, type);
        }
        if ((bits & 2) == 2) {
            size += c0.x(2, entryId);
        }
        if ((bits & 4) == 4) {
            size += c0.r(error, 3);
        }
        return m = size + l.j();
    }

    @Override
    public final void b(c0 output) throws IOException {
        if ((bits & 1) == 1) {
            output.t(1, type);
        }
        if ((bits & 2) == 2) {
            output.t(2, entryId);
        }
        if ((bits & 4) == 4) {
            output.m(error, 3);
        }
        l.f(output);
    }
}
