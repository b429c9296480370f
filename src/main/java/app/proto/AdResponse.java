package app.proto;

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
import r1.x0_2;
import r1.y0_2;
import r1.y_2;

/**
 * The ad server's answer to a "ba" request: the ads as same-index entries of the repeated fields
 * package name (1), weight (2), name (3), description (4), image url (5) and click url (6); then
 * ad unit (7), tracking url (8) and valid (9).
 */
public final class AdResponse extends t0_2 implements g1_2 {
    static final int PACKAGE = 0, NAME = 1, DESCRIPTION = 2, IMAGE_URL = 3, CLICK_URL = 4;
    /** Field numbers of the repeated strings, by index in texts. */
    private static final int[] TEXT_FIELDS = {1, 3, 4, 5, 6};
    static final AdResponse DEFAULT_INSTANCE = new AdResponse();
    private static volatile k0_2 PARSER;
    int bits;
    y0_2[] texts = {t0_2.B(), t0_2.B(), t0_2.B(), t0_2.B(), t0_2.B()};
    x0_2 weights = t0_2.z();
    String adUnit = "";
    String trackingUrl = "";
    boolean valid;

    static {
        DEFAULT_INSTANCE.x();
    }

    private AdResponse() {
    }

    public static i1_2 parser() {
        return DEFAULT_INSTANCE.w();
    }

    public static AdResponseBuilder newBuilder() {
        return (AdResponseBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public final int getAdCount() {
        return texts[PACKAGE].size();
    }

    public final String getPackageName(int index) {
        return (String) texts[PACKAGE].get(index);
    }

    public final int getWeight(int index) {
        return weights.i(index);
    }

    public final String getName(int index) {
        return (String) texts[NAME].get(index);
    }

    public final String getDescription(int index) {
        return (String) texts[DESCRIPTION].get(index);
    }

    public final String getImageUrl(int index) {
        return (String) texts[IMAGE_URL].get(index);
    }

    public final String getClickUrl(int index) {
        return (String) texts[CLICK_URL].get(index);
    }

    public final String getAdUnit() {
        return adUnit;
    }

    public final String getTrackingUrl() {
        return trackingUrl;
    }

    public final boolean getValid() {
        return valid;
    }

    @Override
    protected final Object k(r0_2 method, Object arg0, Object arg1) {
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new AdResponse();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                for (y0_2 list : texts) {
                    list.h();
                }
                weights.h();
                return null;
            case 4:
                return new AdResponseBuilder(0);
            case 5:
                s0_2 visitor = (s0_2) arg0;
                AdResponse other = (AdResponse) arg1;
                for (int i = 0; i < texts.length; i++) {
                    texts[i] = visitor.d(texts[i], other.texts[i]);
                }
                weights = visitor.i(weights, other.weights);
                adUnit = visitor.m((bits & 1) == 1, adUnit, (other.bits & 1) == 1, other.adUnit);
                trackingUrl = visitor.m((bits & 2) == 2, trackingUrl, (other.bits & 2) == 2, other.trackingUrl);
                valid = visitor.e((bits & 4) == 4, valid, (other.bits & 4) == 4, other.valid);
                if (visitor == q0_2.a) {
                    bits |= other.bits;
                }
                return this;
            case 6:
                y_2 input = (y_2) arg0;
                try {
                    read:
                    for (int tag; (tag = input.a()) != 0; ) {
                        for (int i = 0; i < TEXT_FIELDS.length; i++) {
                            if (tag == (TEXT_FIELDS[i] << 3 | 2)) {
                                if (!texts[i].e()) {
                                    texts[i] = t0_2.r(texts[i]);
                                }
                                texts[i].add(input.s());
                                continue read;
                            }
                        }
                        if (tag == 16) {
                            if (!weights.e()) {
                                weights = t0_2.q(weights);
                            }
                            weights.m(input.u());
                        } else if (tag == 58) {
                            bits |= 1;
                            adUnit = input.s();
                        } else if (tag == 66) {
                            bits |= 2;
                            trackingUrl = input.s();
                        } else if (tag == 72) {
                            bits |= 4;
                            valid = input.r();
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
                    synchronized (AdResponse.class) {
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
        for (int i = 0; i < texts.length; i++) {
            for (int j = 0; j < texts[i].size(); j++) {
                size += c0.r((String) texts[i].get(j), TEXT_FIELDS[i]);
            }
        }
        for (int j = 0; j < weights.size(); j++) {
            size += c0.x(2, weights.i(j));
        }
        if ((bits & 1) == 1) {
            size += c0.r(adUnit, 7);
        }
        if ((bits & 2) == 2) {
            size += c0.r(trackingUrl, 8);
        }
        if ((bits & 4) == 4) {
            size += c0.C(9);
        }
        return this.m = size + l.j();
    }

    @Override
    public final void b(c0 output) throws IOException {
        for (int j = 0; j < texts[PACKAGE].size(); j++) {
            output.m((String) texts[PACKAGE].get(j), 1);
        }
        for (int j = 0; j < weights.size(); j++) {
            output.t(2, weights.i(j));
        }
        for (int i = 1; i < texts.length; i++) {
            for (int j = 0; j < texts[i].size(); j++) {
                output.m((String) texts[i].get(j), TEXT_FIELDS[i]);
            }
        }
        if ((bits & 1) == 1) {
            output.m(adUnit, 7);
        }
        if ((bits & 2) == 2) {
            output.m(trackingUrl, 8);
        }
        if ((bits & 4) == 4) {
            output.i(9, valid);
        }
        l.f(output);
    }
}
