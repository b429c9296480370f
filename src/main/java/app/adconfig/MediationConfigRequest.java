package app.adconfig;

import java.io.IOException;

import app.proto.Config;
import app.proto.Detail;
import r1.a1_2;
import r1.c0;
import r1.g1_2;
import r1.k0_2;
import r1.q0_2;
import r1.r0_2;
import r1.s0_2;
import r1.t0_2;
import r1.y_2;

/**
 * The "conf" request of the mediation server: the client details (field 1), the requested
 * configuration (field 2) and the token of the configuration the client already holds (field 3).
 * Field numbers are chosen; the server is a stand-in.
 */
public final class MediationConfigRequest extends t0_2 implements g1_2 {
    static final MediationConfigRequest DEFAULT_INSTANCE = new MediationConfigRequest();
    private static volatile k0_2 PARSER;
    int bits;
    Detail detail;
    Config config;
    String token = "";

    static {
        DEFAULT_INSTANCE.x();
    }

    private MediationConfigRequest() {
    }

    public static MediationConfigRequestBuilder newBuilder() {
        return (MediationConfigRequestBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static MediationConfigRequest parseFrom(byte[] data) throws a1_2 {
        return (MediationConfigRequest) t0_2.o(DEFAULT_INSTANCE, data);
    }

    public final Config getConfig() {
        return config == null ? Config.getDefaultInstance() : config;
    }

    public final String getToken() {
        return token;
    }

    @Override
    protected final Object k(r0_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MediationConfigRequest();
            case GET_DEFAULT_INSTANCE:
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new MediationConfigRequestBuilder();
            case VISIT:
                s0_2 visitor = (s0_2) arg0;
                MediationConfigRequest other = (MediationConfigRequest) arg1;
                detail = (Detail) visitor.h(detail, other.detail);
                config = (Config) visitor.h(config, other.config);
                token = visitor.m((bits & 4) == 4, token, (other.bits & 4) == 4, other.token);
                if (visitor == q0_2.a) {
                    bits |= other.bits;
                }
                return this;
            case MERGE_FROM_STREAM:
                y_2 input = (y_2) arg0;
                try {
                    for (int tag; (tag = input.a()) != 0; ) {
                        if (tag == 10) {
                            detail = (Detail) input.d(Detail.parser(), null);
                            bits |= 1;
                        } else if (tag == 18) {
                            config = (Config) input.d(Config.parser(), null);
                            bits |= 2;
                        } else if (tag == 26) {
                            token = input.s();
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
                    synchronized (MediationConfigRequest.class) {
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
            size += c0.o(1, detail);
        }
        if ((bits & 2) == 2) {
            size += c0.o(2, config);
        }
        if ((bits & 4) == 4) {
            size += c0.r(token, 3);
        }
        return m = size + l.j();
    }

    @Override
    public final void b(c0 output) throws IOException {
        if ((bits & 1) == 1) {
            output.h(1, detail);
        }
        if ((bits & 2) == 2) {
            output.h(2, config);
        }
        if ((bits & 4) == 4) {
            output.m(token, 3);
        }
        l.f(output);
    }
}
