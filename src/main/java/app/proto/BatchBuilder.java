package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder seeded from Batch.DEFAULT_INSTANCE.
 */
public final class BatchBuilder extends GeneratedMessageLite.Builder<Batch, BatchBuilder> {
    BatchBuilder() {
        super(Batch.DEFAULT_INSTANCE);
    }
}
