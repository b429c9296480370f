package app.proto;

import java.io.IOException;
import java.util.ArrayList;

import r1.a1_2;
import r1.g1_2;
import r1.y0_2;

public final class Request extends r1.t0_2 implements g1_2 {
    static final app.proto.Request DEFAULT_INSTANCE = new app.proto.Request();
    private static volatile r1.k0_2 PARSER = null;
    int bitField;
    int count;
    boolean enabled;
    long offset;
    int priority;
    Detail target;
    /**
     * Field 2 is repeated and has no presence bit; it is written once per element whenever the
     * list is non-empty.
     */
    private y0_2 tags = r1.t0_2.B();
    String label = "";

    static {
        DEFAULT_INSTANCE.x();
    }

    private Request() {
    }

    static void addAllTags(app.proto.Request request, ArrayList arrayList) {
        if (!request.tags.e()) {
            request.tags = r1.t0_2.r(request.tags);
        }
        r1.b_2.h(arrayList, request.tags);
    }

    static void addDefaultTag(app.proto.Request request) {
        if (!request.tags.e()) {
            request.tags = r1.t0_2.r(request.tags);
        }
        // Appends even when "ALL" is already in the list, so duplicates are kept.
        request.tags.add("ALL");
    }

    @Override
    public final int a() {
        // -1 marks the size as not yet computed. Once stored in m, the total is returned without
        // summing the fields again.
        int i = this.m;
        if (i != -1) {
            return i;
        }
        Detail detail = this.target;
        // A set target whose reference is null is sized as the default Detail, matching what b
        // writes.
        int targetSize = 0 + ((this.bitField & 1) == 1 ? r1.c0.o(1, detail == null ? Detail.getDefaultInstance() : detail) : 0);
        int tagsSize = 0;
        for (int i3 = 0; i3 < this.tags.size(); i3++) {
            tagsSize += r1.c0.q((String) this.tags.get(i3));
        }
        // Each tag costs one key byte for field 2 on top of its own length-prefixed bytes; three
        // tags add 3.
        int size = this.tags.size() * 1 + targetSize + tagsSize;
        if ((this.bitField & 2) == 2) {
            size += r1.c0.r(this.label, 4);
        }
        if ((this.bitField & 4) == 4) {
            size += r1.c0.v(5, this.offset);
        }
        if ((this.bitField & 8) == 8) {
            size += r1.c0.x(6, this.count);
        }
        if ((this.bitField & 16) == 16) {
            // A bool's encoded size does not depend on its value, so only the field number is
            // passed.
            size += r1.c0.C(7);
        }
        if ((this.bitField & 32) == 32) {
            size += r1.c0.x(8, this.priority);
        }
        int total = this.l.j() + size;
        this.m = total;
        return total;
    }

    @Override
    public final void b(r1.c0 output) throws IOException {
        // Fields are written in field-number order 1, 2, then 4 to 8; nothing here writes field 3.
        if ((this.bitField & 1) == 1) {
            Detail detail = this.target;
            if (detail == null) {
                detail = Detail.getDefaultInstance();
            }
            output.h(1, detail);
        }
        for (int i = 0; i < this.tags.size(); i++) {
            output.m((String) this.tags.get(i), 2);
        }
        if ((this.bitField & 2) == 2) {
            output.m(this.label, 4);
        }
        if ((this.bitField & 4) == 4) {
            output.f(5, this.offset);
        }
        if ((this.bitField & 8) == 8) {
            output.t(6, this.count);
        }
        if ((this.bitField & 16) == 16) {
            output.i(7, this.enabled);
        }
        if ((this.bitField & 32) == 32) {
            output.t(8, this.priority);
        }
        this.l.f(output);
    }

    @Override // r1.t0_2
    protected final Object k(r1.r0_2 method, Object arg0, Object arg1) {
        // The case number comes from EnumSwitchMap.methodSwitchMap, not from the ordinal directly.
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new app.proto.Request();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                this.tags.h();
                return null;
            case 4:
                return new RequestBuilder(0);
            case 5:
                r1.s0_2 visitor = (r1.s0_2) arg0;
                app.proto.Request request = (app.proto.Request) arg1;
                this.target = (Detail) visitor.h(this.target, request.target);
                this.tags = visitor.d(this.tags, request.tags);
                boolean hasLabel = hasLabel();
                String str = this.label;
                boolean hasLabel2 = request.hasLabel();
                this.label = visitor.m(hasLabel, str, hasLabel2, request.label);
                this.offset = visitor.j((this.bitField & 4) == 4, this.offset, (request.bitField & 4) == 4, request.offset);
                boolean hasCount = hasCount();
                int count = this.count;
                boolean hasCount2 = request.hasCount();
                // visitor.n takes both values first and both presence flags after, unlike m, j and
                // e, which pair each flag with its value. Keep this order for count and priority.
                this.count = visitor.n(count, request.count, hasCount, hasCount2);
                this.enabled = visitor.e((this.bitField & 16) == 16, this.enabled, (request.bitField & 16) == 16, request.enabled);
                this.priority = visitor.n(this.priority, request.priority, (this.bitField & 32) == 32, (request.bitField & 32) == 32);
                // Presence bits are combined only for r1.q0_2.a; with any other visitor, bitField
                // keeps this object's bits.
                if (visitor == r1.q0_2.a) {
                    this.bitField = request.bitField | this.bitField;
                }
                return this;
            case 6:
                r1.y_2 input = (r1.y_2) arg0;
                r1.e0_2 registry = (r1.e0_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is (field number << 3) | wire type. So 10 is field 1
                        // length-delimited, 18 field 2, 34 field 4, and 40, 48, 56, 64 are varint
                        // fields 5 to 8. Tag 0 ends the input.
                        int tag = input.a();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            DetailBuilder detailBuilder = null;
                            // A repeated field 1 is merged into the target already held rather
                            // than replacing it.
                            if ((this.bitField & 1) == 1) {
                                detailBuilder = (DetailBuilder) this.target.toBuilder();
                            }
                            Detail detail = (Detail) input.d(Detail.parser(), registry);
                            this.target = detail;
                            if (detailBuilder != null) {
                                detailBuilder.j(detail);
                                this.target = (Detail) detailBuilder.l();
                            }
                            this.bitField |= 1;
                        } else if (tag == 18) {
                            String value = input.s();
                            if (!this.tags.e()) {
                                this.tags = r1.t0_2.r(this.tags);
                            }
                            this.tags.add(value);
                        } else if (tag == 34) {
                            String value = input.s();
                            this.bitField |= 2;
                            this.label = value;
                        } else if (tag == 40) {
                            this.bitField |= 4;
                            this.offset = input.j();
                        } else if (tag == 48) {
                            this.bitField |= 8;
                            this.count = input.u();
                        } else if (tag == 56) {
                            this.bitField |= 16;
                            this.enabled = input.r();
                        } else if (tag == 64) {
                            this.bitField |= 32;
                            this.priority = input.u();
                        } else if (!u(tag, input)) {
                            done = true;
                        }
                    } catch (a1_2 e) {
                        // Both failure kinds are tied to this partly read message and rethrown
                        // unchecked, so callers see RuntimeException, not IOException.
                        e.b(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        a1_2 wrapped = new a1_2(e.getMessage());
                        wrapped.b(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // The volatile field plus the second check under the class lock mean at most one
                // parser is ever stored for Request.
                if (PARSER == null) {
                    synchronized (app.proto.Request.class) {
                        if (PARSER == null) {
                            PARSER = new r1.k0_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 6 and 7 fall through to here and return the default instance.
        return DEFAULT_INSTANCE;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean hasCount() {
        return (this.bitField & 8) == 8;
    }

    public final boolean hasLabel() {
        return (this.bitField & 2) == 2;
    }

    public static app.proto.RequestBuilder newBuilder() {
        return (app.proto.RequestBuilder) DEFAULT_INSTANCE.toBuilder();
    }
}
