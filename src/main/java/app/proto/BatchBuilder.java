package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder seeded from Batch.DEFAULT_INSTANCE. The int argument is ignored.
 */
public final class BatchBuilder extends GeneratedMessageLite.Builder<Batch, BatchBuilder> {
    private BatchBuilder() {
        super(Batch.DEFAULT_INSTANCE);
    }

    BatchBuilder(int i) {
        this();
    }
}
