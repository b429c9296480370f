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
 * Message with text (bit 1, field 1) and enabled (bit 2, field 2). A field whose bit is clear is
 * neither written nor counted.
 */
public final class Label extends t0_2 implements g1_2 {
    private static volatile k0_2 parser;
    static final Label DEFAULT_INSTANCE = new Label();
    private int presence;
    private String text = "";
    private boolean enabled;

    public static Label getDefaultInstance() {
        return DEFAULT_INSTANCE;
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
                return new Label();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new LabelBuilder(0);
            case 5:
                s0_2 visitor = (s0_2) arg0;
                Label other = (Label) arg1;
                // Merge goes through the visitor for each field, taking both values and both
                // presence bits.
                this.text = visitor.m((presence & 1) == 1, text, (other.presence & 1) == 1, other.text);
                enabled = visitor.e((presence & 2) == 2, enabled, (other.presence & 2) != 2 ? false : trueValue, other.enabled);
                // Presence is ORed only for this visitor. Any other visitor keeps this message's
                // bits.
                if (visitor == q0_2.a) {
                    presence |= other.presence;
                }
                return this;
            case 6:
                y_2 input = (y_2) arg0;
                while (done == 0) {
                    try {
                        try {
                            if (false) {
                                throw (a1_2) null;
                            }
                            int tagValue = input.a();
                            if (tagValue != 0) {
                                // 10 = 1 << 3 | 2 is field 1, length-delimited. 16 = 2 << 3 | 0 is
                                // field 2 as a varint.
                                if (tagValue == 10) {
                                    String value = input.s();
                                    presence |= 1;
                                    text = value;
                                    continue;
                                }
                                if (tagValue == 16) {
                                    presence |= 2;
                                    enabled = input.r();
                                    continue;
                                }
                                // Tags that u() does not accept end the loop, as tag 0 does.
                                if (u(tagValue, input)) {
                                    continue;
                                }
                            }
                            done = 1;
                        } catch (a1_2 invalidProtocol) {
                            // Failures attach this partial message and escape unchecked, inside a
                            // RuntimeException.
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
                // Single lazy creation, checked twice so the lock is taken only while parser is
                // still null.
                if (parser == null) {
                    synchronized (Label.class) {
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
        // Written in field order. A clear bit means the field is omitted, not written as "" or
        // false.
        if ((presence & 1) == 1) {
            output.m(text, 1);
        }
        if ((presence & 2) == 2) {
            output.i(2, enabled);
        }
        l.f(output);
    }

    public final String getText() {
        return text;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final int a() {
        // A value other than -1 is returned without recounting.
        int cached = this.m;
        if (cached != -1) {
            return cached;
        }
        int flag = presence & 1;
        int size = 0;
        if (flag == 1) {
            size = 0 + c0.r(text, 1);
        }
        // The bool is counted only when bit 2 is set, even if its value is false.
        int total = (presence & 2) == 2 ? size + c0.C(2) : size;
        return this.m = l.j() + total;
    }

    private Label() {
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, by textual order of static initialization.
        DEFAULT_INSTANCE.x();
    }
}
