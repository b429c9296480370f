package app.adconfig;

import java.io.IOException;

import r1.a1_2;
import r1.c0;
import r1.g1_2;
import r1.k0_2;
import r1.q0_2;
import r1.r0_2;
import r1.s0_2;
import r1.t0_2;
import r1.y0_2;
import r1.y_2;

/**
 * The mediation server's "conf" reply: the configuration's token (field 1), how many seconds it
 * may be cached (field 2) and the networks to try, in order (field 3). Field numbers are chosen; the server is a stand-in.
 */
public final class MediationConfig extends t0_2 implements g1_2 {
    static final MediationConfig DEFAULT_INSTANCE = new MediationConfig();
    private static volatile k0_2 PARSER;
    int bits;
    String token = "";
    int cacheSeconds;
    y0_2 entries = t0_2.B();

    static {
        DEFAULT_INSTANCE.x();
    }

    private MediationConfig() {
    }

    public static MediationConfigBuilder newBuilder() {
        return (MediationConfigBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static MediationConfig parseFrom(byte[] data) throws a1_2 {
        return (MediationConfig) t0_2.o(DEFAULT_INSTANCE, data);
    }

    public final String getToken() {
        return token;
    }

    public final int getCacheSeconds() {
        return cacheSeconds;
    }

    public final int getEntryCount() {
        return entries.size();
    }

    public final y0_2 getEntriesList() {
        return entries;
    }

    @Override
    protected final Object k(r0_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MediationConfig();
            case GET_DEFAULT_INSTANCE:
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                entries.h();
                return null;
            case NEW_BUILDER:
                return new MediationConfigBuilder();
            case VISIT:
                s0_2 visitor = (s0_2) arg0;
                MediationConfig other = (MediationConfig) arg1;
                token = visitor.m((bits & 1) == 1, token, (other.bits & 1) == 1, other.token);
                cacheSeconds = visitor.n(cacheSeconds, other.cacheSeconds, (bits & 2) == 2, (other.bits & 2) == 2);
                entries = visitor.d(entries, other.entries);
                if (visitor == q0_2.a) {
                    bits |= other.bits;
                }
                return this;
            case MERGE_FROM_STREAM:
                y_2 input = (y_2) arg0;
                try {
                    for (int tag; (tag = input.a()) != 0; ) {
                        if (tag == 10) {
                            token = input.s();
                            bits |= 1;
                        } else if (tag == 16) {
                            cacheSeconds = input.u();
                            bits |= 2;
                        } else if (tag == 26) {
                            if (!entries.e()) {
                                entries = t0_2.r(entries);
                            }
                            entries.add(input.d(MediationEntry.parser(), null));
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
                    synchronized (MediationConfig.class) {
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
            size += c0.r(token, 1);
        }
        if ((bits & 2) == 2) {
            size += c0.x(2, cacheSeconds);
        }
        for (Object entry : entries) {
            size += c0.o(3, (MediationEntry) entry);
        }
        return m = size + l.j();
    }

    @Override
    public final void b(c0 output) throws IOException {
        if ((bits & 1) == 1) {
            output.m(token, 1);
        }
        if ((bits & 2) == 2) {
            output.t(2, cacheSeconds);
        }
        for (Object entry : entries) {
            output.h(3, (MediationEntry) entry);
        }
        l.f(output);
    }
}
