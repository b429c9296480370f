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
import r1.y_2;

/**
 * Message with seven optional scalar fields (bits 1 to 64, fields 1 to 7) and a repeated field 8
 * in values. The repeated field has no presence bit; its size alone decides what is written.
 */
public final class Sample extends t0_2 implements g1_2 {
    private static volatile k0_2 parser;
    static final Sample DEFAULT_INSTANCE = new Sample();
    int presence;
    String name = "";
    int size;
    long offset;
    int level;

    String tag = "";
    private long weight;
    private int priority;
    private x0_2 values = t0_2.z();

    public static SampleBuilder newBuilder() {
        return (SampleBuilder) DEFAULT_INSTANCE.toBuilder();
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
                return new Sample();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // The only message here with a list, so this case does more than return null.
                values.h();
                return null;
            case 4:
                return new SampleBuilder(0);
            case 5:
                s0_2 visitor = (s0_2) arg0;
                Sample other = (Sample) arg1;
                name = visitor.m((presence & 1) == 1, name, (other.presence & 1) == 1, other.name);
                boolean thisHasSize = (presence & 2) == 2;
                int oldSize = size;
                boolean otherHasSize = (other.presence & 2) == 2;
                size = visitor.n(oldSize, other.size, thisHasSize, otherHasSize);
                offset = visitor.j((presence & 4) == 4, offset, (other.presence & 4) == 4, other.offset);
                // level uses hasLevel() for bit 8; this is the same test as the inline masks used
                // for the other fields.
                boolean thisHasLevel = hasLevel();
                int oldLevel = level;
                boolean otherHasLevel = other.hasLevel();
                level = visitor.n(oldLevel, other.level, thisHasLevel, otherHasLevel);
                tag = visitor.m((presence & 16) == 16, tag, (other.presence & 16) == 16, other.tag);
                weight = visitor.j((presence & 32) == 32, weight, (other.presence & 32) == 32, other.weight);
                boolean thisHasPriority = (presence & 64) == 64;
                int oldPriority = priority;
                boolean otherHasPriority = (other.presence & 64) != 64 ? false : trueValue;
                priority = visitor.n(oldPriority, other.priority, thisHasPriority, otherHasPriority);
                // The list is merged by the visitor without presence bits.
                values = visitor.i(values, other.values);
                // Scalar presence bits are ORed only for this visitor. The list merge above runs
                // for every visitor.
                if (visitor == q0_2.a) {
                    presence |= other.presence;
                }
                return this;
            case 6:
                y_2 input = (y_2) arg0;
                // Reads until tag 0, or until a tag u() does not accept. Scalars keep their last
                // value, while field 8 elements are appended in order.
                while (done == 0) {
                    try {
                        try {
                            if (false) {
                                throw (a1_2) null;
                            }
                            int tagValue = input.a();
                            if (tagValue != 0) {
                                // Tags are field << 3 | type. For example, 24 = 3 << 3 | 0 is
                                // offset as a varint, and 42 = 5 << 3 | 2 is tag as a string.
                                if (tagValue == 10) {
                                    String value = input.s();
                                    presence |= 1;
                                    name = value;
                                    continue;
                                }
                                if (tagValue == 16) {
                                    presence |= 2;
                                    size = input.u();
                                    continue;
                                }
                                if (tagValue == 24) {
                                    presence |= 4;
                                    offset = input.j();
                                    continue;
                                }
                                if (tagValue == 32) {
                                    presence |= 8;
                                    level = input.u();
                                    continue;
                                }
                                if (tagValue == 42) {
                                    String value = input.s();
                                    presence |= 16;
                                    tag = value;
                                    continue;
                                }
                                if (tagValue == 48) {
                                    presence |= 32;
                                    weight = input.j();
                                    continue;
                                }
                                if (tagValue == 56) {
                                    presence |= 64;
                                    priority = input.u();
                                    continue;
                                }
                                // 64 = 8 << 3 | 0 is one unpacked element of field 8. If
                                // values.e() is false, the list is replaced through t0_2.q before
                                // the add.
                                if (tagValue == 64) {
                                    if (!values.e()) {
                                        values = t0_2.q(values);
                                    }
                                    values.m(input.u());
                                    continue;
                                }
                                // packed encoding of the repeated values
                                if (tagValue == 66) {
                                    // The varint just read is the byte length of the packed run.
                                    // The saved limit is passed back to input.i once the run is
                                    // consumed.
                                    int limit = input.g(input.u());
                                    // The list is replaced only if at least one element follows,
                                    // so an empty packed run leaves values untouched.
                                    if (!values.e() && input.v() > 0) {
                                        values = t0_2.q(values);
                                    }
                                    while (input.v() > 0) {
                                        values.m(input.u());
                                    }
                                    input.i(limit);
                                    continue;
                                }
                                if (u(tagValue, input)) {
                                    continue;
                                }
                            }
                            done = 1;
                        } catch (a1_2 invalidProtocol) {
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
                if (parser == null) {
                    synchronized (Sample.class) {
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
        if ((presence & 1) == 1) {
            output.m(name, 1);
        }
        if ((presence & 2) == 2) {
            output.t(2, size);
        }
        if ((presence & 4) == 4) {
            output.f(3, offset);
        }
        if ((presence & 8) == 8) {
            output.t(4, level);
        }
        if ((presence & 16) == 16) {
            output.m(tag, 5);
        }
        if ((presence & 32) == 32) {
            output.f(6, weight);
        }
        if ((presence & 64) == 64) {
            output.t(7, priority);
        }
        // Field 8 is always written unpacked, one tag per element, even when it was read packed.
        // An empty list writes nothing.
        for (int index = 0; index < values.size(); index++) {
            output.t(8, values.i(index));
        }
        l.f(output);
    }

    public final boolean hasLevel() {
        return (presence & 8) == 8;
    }

    public final int getLevel() {
        return level;
    }

    @Override
    public final int a() {
        int cached = this.m;
        if (cached != -1) {
            return cached;
        }
        int flag = presence & 1;
        int valuesIndex = 0;
        int fieldsSize;
        if (flag == 1) {
            fieldsSize = c0.r(name, 1) + 0;
        } else {
            fieldsSize = 0;
        }
        if ((presence & 2) == 2) {
            fieldsSize += c0.x(2, size);
        }
        if ((presence & 4) == 4) {
            fieldsSize += c0.v(3, offset);
        }
        if ((presence & 8) == 8) {
            fieldsSize += c0.x(4, level);
        }
        if ((presence & 16) == 16) {
            fieldsSize += c0.r(tag, 5);
        }
        if ((presence & 32) == 32) {
            fieldsSize += c0.v(6, weight);
        }
        if ((presence & 64) == 64) {
            fieldsSize += c0.x(7, priority);
        }
        int valuesSize = 0;
        for (; valuesIndex < values.size(); valuesIndex++) {
            valuesSize += c0.E(values.i(valuesIndex));
        }
        // Each element carries its own tag. 64 is below 128, so the tag takes one byte: three
        // elements add 3 bytes plus their varint lengths.
        int total = values.size() * 1 + (fieldsSize + valuesSize);
        return this.m = l.j() + total;
    }

    private Sample() {
    }

    static void setSize(Sample message, int size) {
        message.presence |= 2;
        message.size = size;
    }

    static void setOffset(Sample message, long offset) {
        message.presence |= 4;
        message.offset = offset;
    }

    static void setName(Sample message, String name) {
        // Null is rejected before bit 1 is set, so a failed call leaves the message as it was.
        if (name == null) {
            throw new NullPointerException();
        }
        message.presence |= 1;
        message.name = name;
    }

    static void setLevel(Sample message, int level) {
        message.presence |= 8;
        message.level = level;
    }

    static void setTag(Sample message, String tag) {
        if (tag == null) {
            throw new NullPointerException();
        }
        message.presence |= 16;
        message.tag = tag;
    }

    static {
        // DEFAULT_INSTANCE is non-null here because static initializers run in order.
        DEFAULT_INSTANCE.x();
    }
}
