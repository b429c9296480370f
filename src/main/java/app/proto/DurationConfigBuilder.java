package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class DurationConfigBuilder extends GeneratedMessageLite.Builder<DurationConfig, DurationConfigBuilder> {
    DurationConfigBuilder() {
        super(DurationConfig.DEFAULT_INSTANCE);
    }

    public final void setDefaultDuration() {
        copyOnWrite();
        DurationConfig.setPresetDuration(instance);
    }
}
