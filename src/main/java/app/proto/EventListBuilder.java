package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class EventListBuilder extends GeneratedMessageLite.Builder<EventList, EventListBuilder> {
    private EventListBuilder() {
        super(EventList.DEFAULT_INSTANCE);
    }

    EventListBuilder(int i) {
        this();
    }
}
