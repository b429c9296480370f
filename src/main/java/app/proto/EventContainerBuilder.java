package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder seeded from EventContainer.DEFAULT_INSTANCE.
 */
public final class EventContainerBuilder extends GeneratedMessageLite.Builder<EventContainer, EventContainerBuilder> {
    EventContainerBuilder() {
        super(EventContainer.DEFAULT_INSTANCE);
    }
}
