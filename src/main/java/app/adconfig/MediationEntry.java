package app.adconfig;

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
 * One network of a mediation config: its id for the statistics (field 1), the network (field 2),
 * the network's ad unit id (field 3) and an alternate unit id (field 4). Field numbers are chosen;
 * the server is a stand-in.
 */
public final class MediationEntry extends t0_2 implements g1_2 {
    static final MediationEntry DEFAULT_INSTANCE = new MediationEntry();
    private static volatile k0_2 PARSER;
    int bits;
    int entryId;
    int network;
    String unitId = "";
    String alternateUnitId = "";

    static {
        DEFAULT_INSTANCE.x();
    }

    private MediationEntry() {
    }

    public static MediationEntryBuilder newBuilder() {
        return (MediationEntryBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    static i1_2 parser() {
        return DEFAULT_INSTANCE.w();
    }

    public final int getEntryId() {
        return entryId;
    }

    public final int getNetwork() {
        return network;
    }

    public final String getUnitId() {
        return unitId;
    }

    public final boolean hasAlternateUnitId() {
        return (bits & 8) == 8;
    }

    public final String getAlternateUnitId() {
        return alternateUnitId;
    }

    @Override
    protected final Object k(r0_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MediationEntry();
            case GET_DEFAULT_INSTANCE:
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new MediationEntryBuilder();
            case VISIT:
                s0_2 visitor = (s0_2) arg0;
                MediationEntry other = (MediationEntry) arg1;
                entryId = visitor.n(entryId, other.entryId, (bits & 1) == 1, (other.bits & 1) == 1);
                network = visitor.n(network, other.network, (bits & 2) == 2, (other.bits & 2) == 2);
                unitId = visitor.m((bits & 4) == 4, unitId, (other.bits & 4) == 4, other.unitId);
                alternateUnitId = visitor.m(hasAlternateUnitId(), alternateUnitId,
                        other.hasAlternateUnitId(), other.alternateUnitId);
                if (visitor == q0_2.a) {
                    bits |= other.bits;
                }
                return this;
            case MERGE_FROM_STREAM:
                y_2 input = (y_2) arg0;
                try {
                    for (int tag; (tag = input.a()) != 0; ) {
                        if (tag == 8) {
                            entryId = input.u();
                            bits |= 1;
                        } else if (tag == 16) {
                            network = input.u();
                            bits |= 2;
                        } else if (tag == 26) {
                            unitId = input.s();
                            bits |= 4;
                        } else if (tag == 34) {
                            alternateUnitId = input.s();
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
                    synchronized (MediationEntry.class) {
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
            size += c0.x(1, entryId);
        }
        if ((bits & 2) == 2) {
            size += c0.x(2, network);
        }
        if ((bits & 4) == 4) {
            size += c0.r(unitId, 3);
        }
        if (hasAlternateUnitId()) {
            size += c0.r(alternateUnitId, 4);
        }
        return m = size + l.j();
    }

    @Override
    public final void b(c0 output) throws IOException {
        if ((bits & 1) == 1) {
            output.t(1, entryId);
        }
        if ((bits & 2) == 2) {
            output.t(2, network);
        }
        if ((bits & 4) == 4) {
            output.m(unitId, 3);
        }
        if (hasAlternateUnitId()) {
            output.m(alternateUnitId, 4);
        }
        l.f(output);
    }
}
