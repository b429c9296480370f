package app.proto;

import r1.j0_2;

public final class EventListBuilder extends j0_2 {
    private EventListBuilder() {
        super(EventList.DEFAULT_INSTANCE);
    }

    EventListBuilder(int i) {
        this();
    }
}
