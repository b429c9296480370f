package app.proto;

import r1.j0_2;

public final class UserEventBuilder extends j0_2 {
    private UserEventBuilder() {
        super(UserEvent.DEFAULT_INSTANCE);
    }

    UserEventBuilder(int i) {
        this();
    }

    public final void setDuration(DurationConfigBuilder duration) {
        k();
        UserEvent.setDurationPayload((UserEvent) l, duration);
    }

    public final void setComebackType() {
        k();
        UserEvent.setFirstType((UserEvent) l);
    }

    /** The priority the caller means is the event's weight (field 5), 1.0. */
    public final void setDefaultPriority() {
        k();
        UserEvent.setUnitWeight((UserEvent) l);
    }

    public final void setDefaultName() {
        k();
        UserEvent.setComebackName((UserEvent) l);
    }
}
