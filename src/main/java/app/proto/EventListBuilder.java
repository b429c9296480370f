package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class EventListBuilder extends GeneratedMessageLite.Builder<EventList, EventListBuilder> {
    EventListBuilder() {
        super(EventList.DEFAULT_INSTANCE);
    }
}
