package app.proto;

import java.io.IOException;

import r1.a1_2;
import r1.g1_2;
import r1.i1_2;

/**
 * Holds one optional Batch under field 1, with bit 1 of bitField as its presence flag.
 */
public final class EventContainer extends r1.t0_2 implements g1_2 {
    static final EventContainer DEFAULT_INSTANCE;
    private static volatile r1.k0_2 PARSER;
    private int bitField;
    private Batch payload;

    private EventContainer() {
    }

    /**
     * Parses a whole EventContainer from data through r1.t0_2.o, starting from DEFAULT_INSTANCE.
     */
    public static EventContainer parseFrom(byte[] data) throws a1_2 {
        return (EventContainer) r1.t0_2.o(DEFAULT_INSTANCE, data);
    }

    /**
     * A container of the batch, as the ad server sends it.
     */
    public static EventContainer of(Batch payload) {
        EventContainer container = new EventContainer();
        container.payload = payload;
        container.bitField = 1;
        container.x();
        return container;
    }

    public static i1_2 parser() {
        return DEFAULT_INSTANCE.w();
    }

    /**
     * The only way to detect an unset payload, since getPayload() never returns null.
     */
    public final boolean hasPayload() {
        return (this.bitField & 1) == 1;
    }

    public final Batch getPayload() {
        Batch payload = this.payload;
        if (payload == null) {
            return Batch.getDefaultInstance();
        }
        return payload;
    }

    @Override
    public final int a() {
        int size = this.m;
        int i2 = 0;
        if (size != -1) {
            return size;
        }
        // getPayload() is used here, so a set bit with a null payload counts as the default Batch.
        if ((this.bitField & 1) == 1) {
            i2 = 0 + r1.c0.o(1, getPayload());
        }
        return this.m = l.j() + i2;
    }

    @Override
    public final void b(r1.c0 output) throws IOException {
        // Only bit 1 decides whether field 1 is written. The value written goes through
        // getPayload() as well.
        boolean present = false;
        if ((this.bitField & 1) == 1) {
            present = true;
        }
        if (present) {
            output.h(1, getPayload());
        }
        l.f(output);
    }

    @Override
    protected final Object k(r1.r0_2 method, Object arg0, Object arg1) {
        int done = 0;
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new EventContainer();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new ContainerBuilder(0);
            case 5: {
                r1.s0_2 visitor = (r1.s0_2) arg0;
                EventContainer eventContainer = (EventContainer) arg1;
                this.payload = (Batch) visitor.h(this.payload, eventContainer.payload);
                // Presence is ORed in only for the r1.q0_2.a visitor. Other visitors keep this
                // bitField.
                if (visitor == r1.q0_2.a) {
                    this.bitField |= eventContainer.bitField;
                }
                return this;
            }
            case 6: {
                r1.y_2 input = (r1.y_2) arg0;
                r1.e0_2 x = (r1.e0_2) arg1;
                while (done == 0) {
                    try {
                        int tag = input.a();
                        if (tag != 0) {
                            // Tag 10 is field 1, length-delimited. A second occurrence is combined
                            // with the first through a PayloadBuilder instead of replacing it.
                            if (tag == 10) {
                                PayloadBuilder payloadBuilder;
                                if ((this.bitField & 1) == 1) {
                                    payloadBuilder = (PayloadBuilder) this.payload.toBuilder();
                                } else {
                                    payloadBuilder = null;
                                }
                                Batch batch = (Batch) input.d(Batch.parser(), x);
                                this.payload = batch;
                                if (payloadBuilder != null) {
                                    payloadBuilder.j(batch);
                                    this.payload = (Batch) payloadBuilder.l();
                                }
                                this.bitField = 1 | this.bitField;
                                continue;
                            }
                            // Tags other than 10 go to u(). A false result or tag 0 ends the loop.
                            if (u(tag, input)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (a1_2 e) {
                        // Errors leave as a RuntimeException wrapping an a1_2.
                        e.b(this);
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        a1_2 exception = new a1_2(e2.getMessage());
                        exception.b(this);
                        throw new RuntimeException(exception);
                    }
                }
                break;
            }
            case 7:
                break;
            case 8:
                // Lazily creates one shared r1.k0_2, guarded by the volatile field and the class
                // lock.
                if (PARSER == null) {
                    synchronized (EventContainer.class) {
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
        EventContainer defaultInstance = new EventContainer();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.x();
    }
}
