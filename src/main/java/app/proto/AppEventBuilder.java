package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for AppEvent. It writes AppEvent's package-private fields directly and must set the same
 * presence bits AppEvent checks when sizing and writing.
 */
public final class AppEventBuilder extends GeneratedMessageLite.Builder<AppEvent, AppEventBuilder> {
    AppEventBuilder() {
        super(AppEvent.defaultInstance);
    }

    public void setTimestampMillis(long value) {
        copyOnWrite();
        AppEvent it = instance;
        it.presenceBits |= 8;
        it.timestampMillis = value;
    }

    public void setDetail(Detail detail) {
        copyOnWrite();
        AppEvent item = instance;
        // No null check here. A null detail with bit 1 set is encoded by AppEvent as
        // Detail.getDefaultInstance().
        item.detail = detail;
        item.presenceBits |= 1;
    }

    public void activate() {
        copyOnWrite();
        AppEvent it = instance;
        it.presenceBits |= 128;
        it.active = true;
    }

    public void setTitle(String value) {
        copyOnWrite();
        AppEvent it = instance;
        // A null value throws NullPointerException here, before the presence bit or the field
        // changes.
        value.getClass();
        it.presenceBits |= 2;
        it.title = value;
    }

    public void setKind(int value) {
        copyOnWrite();
        // A kind of 0 makes AppEvent.setKind throw NullPointerException.
        AppEvent.setKind(instance, value);
    }

    public void setDurationMillis(long value) {
        copyOnWrite();
        AppEvent it = instance;
        it.presenceBits |= 16;
        it.durationMillis = value;
    }

    public void setCode(String value) {
        copyOnWrite();
        AppEvent it = instance;
        value.getClass();
        it.presenceBits |= 32;
        it.code = value;
    }

    public void setOffset(long value) {
        copyOnWrite();
        AppEvent it = instance;
        it.presenceBits |= 256;
        it.offset = value;
    }

    public void setLabel(String value) {
        copyOnWrite();
        AppEvent it = instance;
        value.getClass();
        it.presenceBits |= 64;
        it.label = value;
    }

}
