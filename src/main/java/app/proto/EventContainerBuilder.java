package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder seeded from EventContainer.DEFAULT_INSTANCE. The int argument is ignored.
 */
public final class EventContainerBuilder extends GeneratedMessageLite.Builder<EventContainer, EventContainerBuilder> {
    private EventContainerBuilder() {
        super(EventContainer.DEFAULT_INSTANCE);
    }

    EventContainerBuilder(int i) {
        this();
    }
}
