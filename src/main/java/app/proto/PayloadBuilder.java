package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder seeded from Batch.DEFAULT_INSTANCE. The int argument is ignored.
 */
public final class PayloadBuilder extends GeneratedMessageLite.Builder<Batch, PayloadBuilder> {
    private PayloadBuilder() {
        super(Batch.DEFAULT_INSTANCE);
    }

    PayloadBuilder(int i) {
        this();
    }
}
