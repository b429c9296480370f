package app.config;

import java.io.IOException;

import app.proto.Detail;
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
 * The "stat" upload of the mediation server: the client details (field 1), the token of the
 * mediation configuration the statistics are about (field 2), the ad id of the request (field 3)
 * and its events in order (field 4), and the config's mode (field 5). Field numbers are chosen; the server is a stand-in.
 */
public final class StatsRequest extends t0_2 implements g1_2 {
    static final StatsRequest DEFAULT_INSTANCE = new StatsRequest();
    private static volatile k0_2 PARSER;
    int bits;
    Detail detail;
    String token = "";
    String adId = "";
    y0_2 events = t0_2.B();
    int mode;

    static {
        DEFAULT_INSTANCE.x();
    }

    private StatsRequest() {
    }

    public static StatsRequestBuilder newBuilder() {
        return (StatsRequestBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static StatsRequest parseFrom(byte[] data) throws a1_2 {
        return (StatsRequest) t0_2.o(DEFAULT_INSTANCE, data);
    }

    public final String getToken() {
        return token;
    }

    public final String getAdId() {
        return adId;
    }

    public final y0_2 getEventsList() {
        return events;
    }

    public final int getMode() {
        return mode;
    }

    @Override
    protected final Object k(r0_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StatsRequest();
            case GET_DEFAULT_INSTANCE:
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                events.h();
                return null;
            case NEW_BUILDER:
                return new StatsRequestBuilder();
            case VISIT:
                s0_2 visitor = (s0_2) arg0;
                StatsRequest other = (StatsRequest) arg1;
                detail = (Detail) visitor.h(detail, other.detail);
                token = visitor.m((bits & 2) == 2, token, (other.bits & 2) == 2, other.token);
                adId = visitor.m((bits & 4) == 4, adId, (other.bits & 4) == 4, other.adId);
                events = visitor.d(events, other.events);
                mode = visitor.n(mode, other.mode, (bits & 8) == 8, (other.bits & 8) == 8);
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
                            token = input.s();
                            bits |= 2;
                        } else if (tag == 26) {
                            adId = input.s();
                            bits |= 4;
                        } else if (tag == 34) {
                            if (!events.e()) {
                                events = t0_2.r(events);
                            }
                            events.add(input.d(StatsEvent.parser(), null));
                        } else if (tag == 40) {
                            mode = input.u();
                            bits |= 8;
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
                    synchronized (StatsRequest.class) {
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
            size += c0.r(token, 2);
        }
        if ((bits & 4) == 4) {
            size += c0.r(adId, 3);
        }
        for (Object event : events) {
            size += c0.o(4, (StatsEvent) event);
        }
        if ((bits & 8) == 8) {
            size += c0.x(5, mode);
        }
        return m = size + l.j();
    }

    @Override
    public final void b(c0 output) throws IOException {
        if ((bits & 1) == 1) {
            output.h(1, detail);
        }
        if ((bits & 2) == 2) {
            output.m(token, 2);
        }
        if ((bits & 4) == 4) {
            output.m(adId, 3);
        }
        for (Object event : events) {
            output.h(4, (StatsEvent) event);
        }
        if ((bits & 8) == 8) {
            output.t(5, mode);
        }
        l.f(output);
    }
}
