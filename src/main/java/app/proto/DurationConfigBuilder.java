package app.proto;

import r1.j0_2;

public final class DurationConfigBuilder extends j0_2 {
    private DurationConfigBuilder() {
        super(DurationConfig.DEFAULT_INSTANCE);
    }

    DurationConfigBuilder(int i) {
        this();
    }

    public final void setDefaultDuration() {
        k();
        DurationConfig.setPresetDuration((DurationConfig) l);
    }
}
