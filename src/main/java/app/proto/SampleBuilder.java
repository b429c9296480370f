package app.proto;

import r1.j0_2;

/**
 * The level is the sample's kind, which also keys its throttling; the message goes in name.
 */
public final class SampleBuilder extends j0_2 {
    private SampleBuilder() {
        super(Sample.DEFAULT_INSTANCE);
    }

    SampleBuilder(int i) {
        this();
    }

    public final void setLevel(int level) {
        k();
        Sample.setLevel((Sample) l, level);
    }

    public final void setMessage(String message) {
        k();
        Sample.setName((Sample) l, message);
    }
}
