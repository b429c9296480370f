package app.proto;

import r1.j0_2;

public final class RangeBuilder extends j0_2 {
    private RangeBuilder() {
        super(Range.DEFAULT_INSTANCE);
    }

    RangeBuilder(int i) {
        this();
    }

    public final void setName(String name) {
        k();
        Range.setLabel((Range) l, name);
    }

    public final void setCount(int count) {
        k();
        Range.setHeight((Range) l, count);
    }
}
