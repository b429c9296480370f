package app.proto;

import java.io.IOException;

import r1.a1_2;
import r1.g1_2;
import r1.i1_2;

/**
 * Message with fields 1, 2, 4–9 and 11; fields 3 and 10 are absent, so their tags reach the
 * default branch when parsed. Presence bits run detail 1, title 2, kind 4, timestampMillis 8,
 * durationMillis 16, code 32, label 64, active 128, offset 256. After field 2 the bits do not
 * follow field numbers; offset (field 11) is bit 256.
 */
public final class Item2 extends r1.t0_2 implements g1_2 {
    /**
     * Package-private so ItemBuilder2 can set fields and presence bits directly.
     */
    boolean active;
    Detail detail;
    long durationMillis;
    long offset;
    long timestampMillis;

    /**
     * Defaults to 3, the lowest value parsing accepts. An unset kind reads 3, but with bit 4 clear
     * it is not written.
     */
    private int kind = 3;
    String code = "";
    String label = "";
    int presenceBits;
    String title = "";

    private Item2() {
    }

    @Override
    public final int a() {
        int size = m;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((presenceBits & 1) == 1) {
            // Bit 1 can be set while detail is null, for example after setDetail(null). a() and
            // b() both substitute Detail.getDefaultInstance(), so size and output agree.
            Detail d = this.detail;
            size = size + r1.c0.o(1, d != null ? d : Detail.getDefaultInstance());
        }
        if ((presenceBits & 2) == 2) {
            size = size + r1.c0.r(title, 2);
        }
        if ((presenceBits & 4) == 4) {
            size = size + r1.c0.A(4, kind);
        }
        if ((presenceBits & 8) == 8) {
            size = size + r1.c0.v(5, timestampMillis);
        }
        if ((presenceBits & 16) == 16) {
            size = size + r1.c0.v(6, durationMillis);
        }
        if ((presenceBits & 32) == 32) {
            size = size + r1.c0.r(code, 7);
        }
        if ((presenceBits & 64) == 64) {
            size = size + r1.c0.r(label, 8);
        }
        if ((presenceBits & 128) == 128) {
            size += r1.c0.C(9);
        }
        if ((presenceBits & 256) == 256) {
            size = size + r1.c0.v(11, offset);
        }
        size += l.j();
        m = size;
        return size;
    }

    @Override
    public final void b(r1.c0 output) throws IOException {
        if ((presenceBits & 1) == 1) {
            Detail d = this.detail;
            output.h(1, d != null ? d : Detail.getDefaultInstance());
        }
        if ((presenceBits & 2) == 2) {
            output.m(title, 2);
        }
        if ((presenceBits & 4) == 4) {
            output.t(4, kind);
        }
        if ((presenceBits & 8) == 8) {
            output.f(5, timestampMillis);
        }
        if ((presenceBits & 16) == 16) {
            output.f(6, durationMillis);
        }
        if ((presenceBits & 32) == 32) {
            output.m(code, 7);
        }
        if ((presenceBits & 64) == 64) {
            output.m(label, 8);
        }
        if ((presenceBits & 128) == 128) {
            output.i(9, active);
        }
        if ((presenceBits & 256) == 256) {
            output.f(11, offset);
        }
        l.f(output);
    }

    @Override
    protected final Object k(r1.r0_2 method, Object arg0, Object data) {
        // case numbers come from the compiler's switch map over the operation enum
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1: {
                return new Item2();
            }
            case 2: {
                return defaultInstance;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new ItemBuilder2(0);
            }
            case 5: {
                r1.s0_2 visitor = (r1.s0_2) arg0;
                Item2 other = (Item2) data;
                // Detail is merged through h with no presence flags, unlike every other field
                // here.
                detail = (Detail) visitor.h(detail, other.detail);
                title = visitor.m(
                        (presenceBits & 2) == 2,
                        title,
                        (other.presenceBits & 2) == 2,
                        other.title);
                kind = visitor.n(
                        kind,
                        other.kind,
                        (presenceBits & 4) == 4,
                        (other.presenceBits & 4) == 4);
                timestampMillis = visitor.j(
                        (presenceBits & 8) == 8,
                        timestampMillis,
                        (other.presenceBits & 8) == 8,
                        other.timestampMillis);
                durationMillis = visitor.j(
                        (presenceBits & 16) == 16,
                        durationMillis,
                        (other.presenceBits & 16) == 16,
                        other.durationMillis);
                code = visitor.m(
                        (presenceBits & 32) == 32,
                        code,
                        (other.presenceBits & 32) == 32,
                        other.code);
                label = visitor.m(
                        (presenceBits & 64) == 64,
                        label,
                        (other.presenceBits & 64) == 64,
                        other.label);
                active = visitor.e(
                        (presenceBits & 128) == 128,
                        active,
                        (other.presenceBits & 128) == 128,
                        other.active);
                offset = visitor.j(
                        (presenceBits & 256) == 256,
                        offset,
                        (other.presenceBits & 256) == 256,
                        other.offset);
                if (visitor == r1.q0_2.a) {
                    presenceBits |= other.presenceBits;
                }
                return this;
            }
            case 6: {
                r1.y_2 input = (r1.y_2) arg0;
                r1.e0_2 registry = (r1.e0_2) data;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags: 10 is field 1 length-delimited, 32 is field 4 varint, 40 and 48
                        // are fields 5 and 6, and 88 is field 11. Tag 0 ends the loop.
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                DetailBuilder builder = null;
                                // If a detail is already present, the newly read one is passed to
                                // a builder of the existing one and the builder's result replaces
                                // it. Otherwise the new detail replaces it outright.
                                if ((presenceBits & 1) == 1) {
                                    builder = (DetailBuilder) detail.toBuilder();
                                }
                                Detail d = (Detail) input.d(
                                        Detail.parser(),
                                        registry);
                                detail = d;
                                if (builder != null) {
                                    builder.j(d);
                                    detail = ((Detail) builder.l());
                                }
                                presenceBits |= 1;
                                break;
                            case 18:
                                String t = input.s();
                                presenceBits |= 2;
                                title = t;
                                break;
                            case 32:
                                int val = input.u();
                                boolean unrecognized = false;
                                // Only 3 to 10 are accepted. Any other value goes to s(4, val),
                                // and kind and bit 4 keep their previous state.
                                switch (val) {
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                        break;
                                    default:
                                        unrecognized = true;
                                }
                                if (unrecognized) {
                                    s(4, val);
                                } else {
                                    presenceBits |= 4;
                                    kind = val;
                                }
                                break;
                            case 40:
                                presenceBits |= 8;
                                timestampMillis = input.j();
                                break;
                            case 48:
                                presenceBits |= 16;
                                durationMillis = input.j();
                                break;
                            case 58:
                                String c = input.s();
                                presenceBits |= 32;
                                code = c;
                                break;
                            case 66:
                                // From here to the end of the switch, l names this local string,
                                // not the inherited l.
                                String l = input.s();
                                presenceBits |= 64;
                                label = l;
                                break;
                            case 72:
                                presenceBits |= 128;
                                active = input.r();
                                break;
                            case 88:
                                presenceBits |= 256;
                                offset = input.j();
                                break;
                            default:
                                if (!u(tag, input)) {
                                    done = true;
                                }
                        }
                    } catch (a1_2 e) {
                        e.b(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        a1_2 a = new a1_2(e.getMessage());
                        a.b(this);
                        throw new RuntimeException(a);
                    }
                }
                break;
            }
            case 7: {
                break;
            }
            case 8: {
                if (parser == null) {
                    synchronized (Item2.class) {
                        if (parser == null) {
                            parser = new r1.k0_2(defaultInstance);
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return defaultInstance;
    }

    static final Item2 defaultInstance;
    private static volatile r1.k0_2 parser;

    static {
        defaultInstance = new Item2();
        defaultInstance.x();
    }

    /**
     * A value of 0 throws NullPointerException through throw null. Otherwise bit 4 is set and kind
     * stores AppEventKinds.wireNumber(value), not value itself.
     */
    static void setKind(Item2 it, int value) {
        if (value != 0) {
            it.presenceBits |= 4;
            it.kind = AppEventKinds.wireNumber(value);
            return;
        }
        throw null;
    }

    /**
     * Casts the result of toBuilder() to ItemBuilder2; newBuilderOf returns w() as i1_2 without a cast.
     */
    public static ItemBuilder2 newBuilder() {
        return (ItemBuilder2) defaultInstance.toBuilder();
    }

    public static i1_2 newBuilderOf() {
        return defaultInstance.w();
    }
}
