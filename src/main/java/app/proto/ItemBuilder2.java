package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for Item2. It writes Item2's package-private fields directly and must set the same
 * presence bits Item2 checks when sizing and writing.
 */
public final class ItemBuilder2 extends GeneratedMessageLite.Builder<Item2, ItemBuilder2> {
    private ItemBuilder2() {
        super(Item2.defaultInstance);
    }

    // lets Item2 create builders although the no-arg constructor is private
    ItemBuilder2(int i) {
        this();
    }

    public void setTimestampMillis(long value) {
        copyOnWrite();
        Item2 it = instance;
        it.presenceBits |= 8;
        it.timestampMillis = value;
    }

    public void setDetail(Detail detail) {
        copyOnWrite();
        Item2 item = instance;
        // No null check here. A null detail with bit 1 set is encoded by Item2 as
        // Detail.getDefaultInstance().
        item.detail = detail;
        item.presenceBits |= 1;
    }

    public void activate() {
        copyOnWrite();
        Item2 it = instance;
        it.presenceBits |= 128;
        it.active = true;
    }

    public void setTitle(String value) {
        copyOnWrite();
        Item2 it = instance;
        // A null value throws NullPointerException here, before the presence bit or the field
        // changes.
        value.getClass();
        it.presenceBits |= 2;
        it.title = value;
    }

    public void setKind(int value) {
        copyOnWrite();
        // A kind of 0 makes Item2.setKind throw NullPointerException.
        Item2.setKind(instance, value);
    }

    public void setDurationMillis(long value) {
        copyOnWrite();
        Item2 it = instance;
        it.presenceBits |= 16;
        it.durationMillis = value;
    }

    public void setCode(String value) {
        copyOnWrite();
        Item2 it = instance;
        value.getClass();
        it.presenceBits |= 32;
        it.code = value;
    }

    public void setOffset(long value) {
        copyOnWrite();
        Item2 it = instance;
        it.presenceBits |= 256;
        it.offset = value;
    }

    public void setLabel(String value) {
        copyOnWrite();
        Item2 it = instance;
        value.getClass();
        it.presenceBits |= 64;
        it.label = value;
    }

}
