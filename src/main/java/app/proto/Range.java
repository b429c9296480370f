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
import r1.y_2;

/**
 * Message with optional width (bit 1, field 2), height (bit 2, field 3) and label (bit 4, field
 * 4).
 */
public final class Range extends t0_2 implements g1_2 {
    private static volatile k0_2 parser;
    static final Range DEFAULT_INSTANCE = new Range();
    int presence;
    private int width;
    int height;
    String label = "";

    public static RangeBuilder newBuilder() {
        return (RangeBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static i1_2 parser() {
        return DEFAULT_INSTANCE.w();
    }

    @Override
    protected final Object k(r0_2 method, Object arg0, Object arg1) {
        boolean trueValue = true;
        int done = 0;
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new Range();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new RangeBuilder(0);
            case 5:
                s0_2 visitor = (s0_2) arg0;
                Range other = (Range) arg1;
                // Merge: each field is settled by the visitor from both values and both presence
                // bits.
                boolean thisHasWidth = (presence & 1) == 1;
                int oldWidth = this.width;
                boolean otherHasWidth = (other.presence & 1) == 1;
                this.width = visitor.n(oldWidth, other.width, thisHasWidth, otherHasWidth);
                boolean thisHasHeight = (presence & 2) == 2;
                int oldHeight = this.height;
                boolean otherHasHeight = (other.presence & 2) == 2;
                this.height = visitor.n(oldHeight, other.height, thisHasHeight, otherHasHeight);
                label = visitor.m((presence & 4) == 4, label, (other.presence & 4) != 4 ? false : trueValue, other.label);
                // Bits are combined only for this visitor. Any other visitor leaves presence as it
                // was.
                if (visitor == q0_2.a) {
                    presence |= other.presence;
                }
                return this;
            case 6:
                y_2 input = (y_2) arg0;
                // Reads until tag 0, or until a tag that u() does not accept. A field that repeats
                // keeps its last value.
                while (done == 0) {
                    try {
                        try {
                            if (false) {
                                throw (a1_2) null;
                            }
                            int tagValue = input.a();
                            if (tagValue != 0) {
                                // 16 = 2 << 3 | 0 (field 2, varint) and 24 = 3 << 3 | 0 (field 3,
                                // varint), matching t(2, ...) and t(3, ...) in b().
                                if (tagValue == 16) {
                                    presence |= 1;
                                    this.width = input.u();
                                    continue;
                                }
                                if (tagValue == 24) {
                                    presence |= 2;
                                    this.height = input.u();
                                    continue;
                                }
                                // 34 = 4 << 3 | 2 is a length-delimited field 4, the label.
                                if (tagValue == 34) {
                                    String value = input.s();
                                    presence |= 4;
                                    label = value;
                                    continue;
                                }
                                if (u(tagValue, input)) {
                                    continue;
                                }
                            }
                            done = 1;
                        } catch (a1_2 invalidProtocol) {
                            // Errors leave as RuntimeException wrapping an a1_2. An IOException is
                            // rewrapped with its message kept.
                            invalidProtocol.b(this);
                            throw new RuntimeException(invalidProtocol);
                        } catch (IOException e) {
                            String message = e.getMessage();
                            a1_2 wrapped = new a1_2(message);
                            wrapped.b(this);
                            throw new RuntimeException(wrapped);
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Lazy creation under the class lock, so only one k0_2 is ever stored in the
                // volatile field.
                if (parser == null) {
                    synchronized (Range.class) {
                        if (parser == null) {
                            parser = new k0_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void b(c0 output) throws IOException {
        // Written in field order 2, 3, 4. Keep a() counting the same fields under the same bits.
        if ((presence & 1) == 1) {
            output.t(2, width);
        }
        if ((presence & 2) == 2) {
            output.t(3, height);
        }
        if ((presence & 4) == 4) {
            output.m(label, 4);
        }
        l.f(output);
    }

    @Override
    public final int a() {
        // -1 forces a fresh count; any other value is returned unchanged.
        int cached = this.m;
        if (cached != -1) {
            return cached;
        }
        int flag = presence & 1;
        int size = 0;
        if (flag == 1) {
            size = 0 + c0.x(2, width);
        }
        if ((presence & 2) == 2) {
            size += c0.x(3, height);
        }
        int total = (presence & 4) == 4 ? size + c0.r(label, 4) : size;
        return this.m = l.j() + total;
    }

    private Range() {
    }

    static void setHeight(Range message, int height) {
        message.presence |= 2;
        message.height = height;
    }

    static void setLabel(Range message, String label) {
        // Throws before touching presence, so a null label leaves the message unchanged.
        if (label == null) {
            throw new NullPointerException();
        }
        message.presence |= 4;
        message.label = label;
    }

    static {
        // DEFAULT_INSTANCE is already set here because static initializers run top to bottom.
        DEFAULT_INSTANCE.x();
    }
}
