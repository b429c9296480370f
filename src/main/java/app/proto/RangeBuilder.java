package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class RangeBuilder extends GeneratedMessageLite.Builder<Range, RangeBuilder> {
    RangeBuilder() {
        super(Range.DEFAULT_INSTANCE);
    }

    public final void setName(String name) {
        copyOnWrite();
        Range.setLabel(instance, name);
    }

    public final void setCount(int count) {
        copyOnWrite();
        Range.setHeight(instance, count);
    }
}
