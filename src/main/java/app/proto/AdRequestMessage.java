package app.proto;

import java.io.IOException;

import r1.Bytes;
import r1.a1_2;
import r1.c0;
import r1.e0_2;
import r1.g1_2;
import r1.i1_2;
import r1.k0_2;
import r1.q0_2;
import r1.r0_2;
import r1.s0_2;
import r1.t0_2;
import r1.y_2;

/**
 * The envelope of every request to the ad servers: the serialized inner message (field 1) and the
 * action type such as "up" or "ow" (field 2).
 */
public final class AdRequestMessage extends t0_2 implements g1_2 {
    static final AdRequestMessage DEFAULT_INSTANCE = new AdRequestMessage();
    private static volatile k0_2 PARSER;
    int bits;
    Bytes adInfo = Bytes.EMPTY;
    String type = "";

    static {
        DEFAULT_INSTANCE.x();
    }

    private AdRequestMessage() {
    }

    public static AdRequestMessageBuilder newBuilder() {
        return (AdRequestMessageBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static i1_2 parser() {
        return DEFAULT_INSTANCE.w();
    }

    public final Bytes getAdInfo() {
        return adInfo;
    }

    public final String getType() {
        return type;
    }

    @Override
    protected final Object k(r0_2 method, Object arg0, Object arg1) {
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new AdRequestMessage();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new AdRequestMessageBuilder(0);
            case 5:
                s0_2 visitor = (s0_2) arg0;
                AdRequestMessage other = (AdRequestMessage) arg1;
                // The bytes have no visitor method of their own; a set value wins as with the others.
                if ((other.bits & 1) == 1) {
                    adInfo = other.adInfo;
                }
                type = visitor.m((bits & 2) == 2, type, (other.bits & 2) == 2, other.type);
                if (visitor == q0_2.a) {
                    bits |= other.bits;
                }
                return this;
            case 6:
                y_2 input = (y_2) arg0;
                try {
                    for (int tag; (tag = input.a()) != 0; ) {
                        if (tag == 10) {
                            bits |= 1;
                            adInfo = input.readBytes();
                        } else if (tag == 18) {
                            bits |= 2;
                            type = input.s();
                        } else if (!u(tag, input)) {
                            break;
                        }
                    }
                } catch (a1_2 e) {
                    e.b(this);
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    a1_2 wrapped = new a1_2(e.getMessage());
                    wrapped.b(this);
                    throw new RuntimeException(wrapped);
                }
                break;
            case 7:
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (AdRequestMessage.class) {
                        if (PARSER == null) {
                            PARSER = new k0_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int a() {
        int size = this.m;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bits & 1) == 1) {
            size += c0.bytesSize(1, adInfo);
        }
        if ((bits & 2) == 2) {
            size += c0.r(type, 2);
        }
        return this.m = size + l.j();
    }

    @Override
    public final void b(c0 output) throws IOException {
        if ((bits & 1) == 1) {
            output.writeBytes(1, adInfo);
        }
        if ((bits & 2) == 2) {
            output.m(type, 2);
        }
        l.f(output);
    }
}
