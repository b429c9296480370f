package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder seeded from EventContainer.DEFAULT_INSTANCE. The int argument is ignored.
 */
public final class ContainerBuilder extends GeneratedMessageLite.Builder<EventContainer, ContainerBuilder> {
    private ContainerBuilder() {
        super(EventContainer.DEFAULT_INSTANCE);
    }

    ContainerBuilder(int i) {
        this();
    }
}
