package app.proto;

import java.io.IOException;

import r1.a1_2;
import r1.g1_2;

/**
 * Message with ten optional fields numbered 1 to 10. Field n sets bit 1 << (n − 1) in
 * presenceBits; for example, priority (field 9) is 256 and flagged (field 10) is 512.
 */
public final class RecordMessage extends r1.t0_2 implements g1_2 {
    int count;
    private boolean enabled;
    private boolean flagged;
    /**
     * Unset string fields hold "". Presence has to come from presenceBits (hasTitle,
     * hasDescription), not from comparing against the empty string.
     */
    String description = "";
    int level;
    private int mode;
    private String note = "";
    private int priority;
    int presenceBits;
    private String subtitle = "";
    String title = "";

    private RecordMessage() {
    }

    public int getCount() {
        return count;
    }

    /**
     * Only title, description and priority have a has-method; presence of the other fields can't
     * be queried here.
     */
    public boolean hasTitle() {
        return (presenceBits & 2) == 2;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getNote() {
        return note;
    }

    public boolean hasDescription() {
        return (presenceBits & 16) == 16;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Maps the stored wire value to 1..4: 0→1, 1→2, 3→3, 4→4. Any other stored value falls through
     * to 0, and the return turns that into 1. An unset mode (0) therefore reads as 1, the same as
     * an explicit 0.
     */
    public int getMode() {
        int result = mode;
        if (result != 0) {
            if (result != 1) {
                if (result != 3) {
                    if (result != 4) {
                        result = 0;
                    } else {
                        result = 4;
                    }
                } else {
                    result = 3;
                }
            } else {
                result = 2;
            }
        } else {
            result = 1;
        }
        return result == 0 ? 1 : result;
    }

    public int getLevel() {
        return level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasPriority() {
        return (presenceBits & 256) == 256;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public static r1.i1_2 parser() {
        return defaultInstance.w();
    }

    public static RecordMessage parseFrom(byte[] data) throws a1_2 {
        return (RecordMessage) r1.t0_2.o(defaultInstance, data);
    }

    /**
     * Encoded size. m holds the result; -1 means it has not been computed. Once m is set, later
     * calls return it without looking at the fields again.
     */
    @Override
    public final int a() {
        int size = m;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each present field adds its encoded size. The field numbers and presence checks must
        // stay in step with b() and with the tags read in case 6.
        if ((presenceBits & 1) == 1) {
            size = size + r1.c0.x(1, count);
        }
        if ((presenceBits & 2) == 2) {
            size = size + r1.c0.r(title, 2);
        }
        if ((presenceBits & 4) == 4) {
            size = size + r1.c0.r(subtitle, 3);
        }
        if ((presenceBits & 8) == 8) {
            size = size + r1.c0.r(note, 4);
        }
        if ((presenceBits & 16) == 16) {
            size = size + r1.c0.r(description, 5);
        }
        if ((presenceBits & 32) == 32) {
            size = size + r1.c0.A(6, mode);
        }
        if ((presenceBits & 64) == 64) {
            size = size + r1.c0.x(7, level);
        }
        if ((presenceBits & 128) == 128) {
            // Boolean fields are sized by field number alone, so the total is the same whether the
            // value is true or false.
            size += r1.c0.C(8);
        }
        if ((presenceBits & 256) == 256) {
            size = size + r1.c0.x(9, priority);
        }
        if ((presenceBits & 512) == 512) {
            size += r1.c0.C(10);
        }
        size += l.j();
        m = size;
        return size;
    }

    /**
     * Writes present fields in ascending field-number order. It uses the same presence checks as
     * a(), so the written length matches the cached size.
     */
    @Override
    public final void b(r1.c0 output) throws IOException {
        if ((presenceBits & 1) == 1) {
            output.t(1, count);
        }
        if ((presenceBits & 2) == 2) {
            output.m(title, 2);
        }
        if ((presenceBits & 4) == 4) {
            output.m(subtitle, 3);
        }
        if ((presenceBits & 8) == 8) {
            output.m(note, 4);
        }
        if ((presenceBits & 16) == 16) {
            output.m(description, 5);
        }
        if ((presenceBits & 32) == 32) {
            output.t(6, mode);
        }
        if ((presenceBits & 64) == 64) {
            output.t(7, level);
        }
        if ((presenceBits & 128) == 128) {
            output.i(8, enabled);
        }
        if ((presenceBits & 256) == 256) {
            output.t(9, priority);
        }
        if ((presenceBits & 512) == 512) {
            output.i(10, flagged);
        }
        l.f(output);
    }

    /**
     * Dispatches on the operation passed in. Cases 6 and 7 leave the switch and return
     * defaultInstance.
     */
    @Override
    protected final Object k(r1.r0_2 type, Object a1, Object a2) {
        // case numbers come from the compiler's switch map over the operation enum
        switch (EnumSwitchMap.methodSwitchMap[type.ordinal()]) {
            case 1:
                return new RecordMessage();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new RecordMessageBuilder(0);
            case 5:
                r1.s0_2 visitor = (r1.s0_2) a1;
                RecordMessage other = (RecordMessage) a2;
                // Every merge call gets both values plus both presence flags. The flags, not the
                // values, decide whether the field counts as set.
                count = visitor.n(
                        count,
                        other.count,
                        (presenceBits & 1) == 1,
                        (other.presenceBits & 1) == 1);
                title = visitor.m(
                        (presenceBits & 2) == 2,
                        title,
                        (other.presenceBits & 2) == 2,
                        other.title);
                subtitle = visitor.m(
                        (presenceBits & 4) == 4,
                        subtitle,
                        (other.presenceBits & 4) == 4,
                        other.subtitle);
                note = visitor.m(
                        (presenceBits & 8) == 8,
                        note,
                        (other.presenceBits & 8) == 8,
                        other.note);
                description = visitor.m(
                        (presenceBits & 16) == 16,
                        description,
                        (other.presenceBits & 16) == 16,
                        other.description);
                mode = visitor.n(
                        mode,
                        other.mode,
                        (presenceBits & 32) == 32,
                        (other.presenceBits & 32) == 32);
                level = visitor.n(
                        level,
                        other.level,
                        (presenceBits & 64) == 64,
                        (other.presenceBits & 64) == 64);
                enabled = visitor.e(
                        (presenceBits & 128) == 128,
                        enabled,
                        (other.presenceBits & 128) == 128,
                        other.enabled);
                priority = visitor.n(
                        priority,
                        other.priority,
                        (presenceBits & 256) == 256,
                        (other.presenceBits & 256) == 256);
                flagged = visitor.e(
                        (presenceBits & 512) == 512,
                        flagged,
                        (other.presenceBits & 512) == 512,
                        other.flagged);
                // The other message's presence bits are added only for the visitor r1.q0_2.a. With
                // any other visitor, presenceBits stays unchanged even when values were taken from
                // other.
                if (visitor == r1.q0_2.a) {
                    presenceBits |= other.presenceBits;
                }
                return this;
            case 6:
                r1.y_2 input = (r1.y_2) a1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is field number × 8 + wire type: 8 is field 1 varint, 18 is field
                        // 2 length-delimited, 48 is field 6 varint, 80 is field 10 varint. Tag 0
                        // ends the loop.
                        final int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                presenceBits |= 1;
                                count = input.u();
                                break;
                            }
                            case 18: {
                                // The string is read before the bit is set, so a failing read
                                // leaves this field's presence bit untouched.
                                String s = input.s();
                                presenceBits |= 2;
                                title = s;
                                break;
                            }
                            case 26: {
                                String s = input.s();
                                presenceBits |= 4;
                                subtitle = s;
                                break;
                            }
                            case 34: {
                                String s = input.s();
                                presenceBits |= 8;
                                note = s;
                                break;
                            }
                            case 42: {
                                String s = input.s();
                                presenceBits |= 16;
                                description = s;
                                break;
                            }
                            case 48: {
                                // Only wire values 0, 1, 3 and 4 are accepted, and they are stored
                                // raw; getMode maps them later. 2 or any other value goes to s(6,
                                // value), and mode and bit 32 keep their previous state.
                                final int value = input.u();
                                int mapped;
                                switch (value) {
                                    case 0:
                                        mapped = 1;
                                        break;
                                    case 1:
                                        mapped = 2;
                                        break;
                                    case 3:
                                        mapped = 3;
                                        break;
                                    case 4:
                                        mapped = 4;
                                        break;
                                    default:
                                        mapped = 0;
                                }
                                if (mapped == 0) {
                                    s(6, value);
                                } else {
                                    presenceBits |= 32;
                                    mode = value;
                                }
                                break;
                            }
                            case 56: {
                                presenceBits |= 64;
                                level = input.u();
                                break;
                            }
                            case 64: {
                                presenceBits |= 128;
                                enabled = input.r();
                                break;
                            }
                            case 72: {
                                presenceBits |= 256;
                                priority = input.u();
                                break;
                            }
                            case 80: {
                                presenceBits |= 512;
                                flagged = input.r();
                                break;
                            }
                            default: {
                                // Tags not listed above go to u. When u returns false, parsing
                                // stops as if the end had been reached.
                                if (!u(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (a1_2 exception) {
                        // Parse failures always leave as a RuntimeException. An IOException is
                        // first turned into an a1_2 with the same message, and b(this) is called
                        // in both paths.
                        exception.b(this);
                        throw new RuntimeException(exception);
                    } catch (IOException exception) {
                        a1_2 invalid = new a1_2(exception.getMessage());
                        invalid.b(this);
                        throw new RuntimeException(invalid);
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Double-checked creation: the volatile field makes the constructed parser visible
                // to other threads, and the lock means at most one k0_2 is assigned.
                if (parser == null) {
                    synchronized (RecordMessage.class) {
                        if (parser == null) {
                            parser = new r1.k0_2(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    static final RecordMessage defaultInstance;

    static {
        // Built once when the class loads. parseFrom, the parser from case 8 and new builders all
        // start from this instance.
        defaultInstance = new RecordMessage();
        defaultInstance.x();
    }

    private static volatile r1.k0_2 parser;
}
