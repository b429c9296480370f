/*
 * Builder for UserEvent. Each setter calls copyOnWrite before handing the builder's instance to a
 * static UserEvent setter, so a message already built from this builder is not changed. Three
 * setters take no value; UserEvent picks what they set.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class UserEventBuilder extends GeneratedMessageLite.Builder<UserEvent, UserEventBuilder> {
    UserEventBuilder() {
        super(UserEvent.DEFAULT_INSTANCE);
    }

    /**
     * The duration builder itself is passed on; UserEvent.setDurationPayload decides how it
     * becomes the payload.
     */
    public final void setDuration(DurationConfigBuilder duration) {
        copyOnWrite();
        UserEvent.setDurationPayload(instance, duration);
    }

    public final void setComebackType() {
        copyOnWrite();
        UserEvent.setFirstType(instance);
    }

    /** The priority the caller means is the event's weight (field 5), 1.0. */
    public final void setDefaultPriority() {
        copyOnWrite();
        UserEvent.setUnitWeight(instance);
    }

    public final void setDefaultName() {
        copyOnWrite();
        UserEvent.setComebackName(instance);
    }
}
