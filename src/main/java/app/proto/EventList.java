package app.proto;

import java.io.IOException;

import r1.a1_2;
import r1.f1_2;
import r1.g1_2;
import r1.y0_2;

/**
 * Repeated UserEvent under field 1. There is no presence bit, and an empty list writes nothing of
 * its own.
 */
public final class EventList extends r1.t0_2 implements g1_2 {
    static final EventList DEFAULT_INSTANCE;
    private static volatile r1.k0_2 PARSER;
    private y0_2 events = r1.t0_2.B();

    private EventList() {
    }

    public static EventList parseFrom(byte[] data) throws a1_2 {
        return (EventList) r1.t0_2.o(DEFAULT_INSTANCE, data);
    }

    /**
     * Returns the held list object itself, not a copy.
     */
    public final y0_2 getEventsList() {
        return this.events;
    }

    @Override
    public final int a() {
        int size = this.m;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each element counts as its own field-1 entry, in the same order b() writes them. With no
        // events the size is only l.j().
        for (int i = 0; i < this.events.size(); i++) {
            size += r1.c0.o(1, (f1_2) this.events.get(i));
        }
        return this.m = l.j() + size;
    }

    @Override
    public final void b(r1.c0 output) throws IOException {
        for (int i = 0; i < this.events.size(); i++) {
            output.h(1, (f1_2) this.events.get(i));
        }
        l.f(output);
    }

    @Override
    protected final Object k(r1.r0_2 method, Object arg0, Object arg1) {
        y0_2 mutable;
        int done = 0;
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new EventList();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                this.events.h();
                return null;
            case 4:
                return new EventListBuilder(0);
            case 5: {
                r1.s0_2 visitor = (r1.s0_2) arg0;
                // No presence bits exist here. The list returned by the visitor replaces events.
                this.events = visitor.d(this.events, ((EventList) arg1).events);
                return this;
            }
            case 6: {
                r1.y_2 input = (r1.y_2) arg0;
                r1.e0_2 x = (r1.e0_2) arg1;
                while (done == 0) {
                    try {
                        int tag = input.a();
                        if (tag != 0) {
                            // Each tag 10 adds one more UserEvent, and the earlier ones are kept.
                            if (tag == 10) {
                                mutable = this.events;
                                // When e() is false, events is first replaced by
                                // r1.t0_2.r(mutable), and the add then goes to that returned list.
                                if (!mutable.e()) {
                                    this.events = r1.t0_2.r(mutable);
                                }
                                this.events.add((UserEvent) input.d(UserEvent.parser(), x));
                                continue;
                            }
                            // Unknown tags go to u(). A false result ends parsing.
                            if (u(tag, input)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (a1_2 e2) {
                        e2.b(this);
                        throw new RuntimeException(e2);
                    } catch (IOException e3) {
                        a1_2 exception = new a1_2(e3.getMessage());
                        exception.b(this);
                        throw new RuntimeException(exception);
                    }
                }
                break;
            }
            case 7:
                break;
            case 8:
                // The volatile field and the second check under the lock create a single r1.k0_2.
                if (PARSER == null) {
                    synchronized (EventList.class) {
                        if (PARSER == null) {
                            PARSER = new r1.k0_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        EventList defaultInstance = new EventList();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.x();
    }
}
