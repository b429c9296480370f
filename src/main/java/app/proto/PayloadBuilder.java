package app.proto;

/**
 * Builder seeded from Batch.DEFAULT_INSTANCE. The int argument is ignored.
 */
public final class PayloadBuilder extends r1.j0_2 {
    private PayloadBuilder() {
        super(Batch.DEFAULT_INSTANCE);
    }

    PayloadBuilder(int i) {
        this();
    }
}
