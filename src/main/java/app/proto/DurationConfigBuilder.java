package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class DurationConfigBuilder extends GeneratedMessageLite.Builder<DurationConfig, DurationConfigBuilder> {
    private DurationConfigBuilder() {
        super(DurationConfig.DEFAULT_INSTANCE);
    }

    DurationConfigBuilder(int i) {
        this();
    }

    public final void setDefaultDuration() {
        copyOnWrite();
        DurationConfig.setPresetDuration(instance);
    }
}
