package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds a ConfigEnvelope, not a Reading. setValue stores the Detail through
 * ConfigEnvelope.setConfig after k().
 */
public final class ReadingBuilder extends GeneratedMessageLite.Builder<ConfigEnvelope, ReadingBuilder> {
    private ReadingBuilder() {
        super(ConfigEnvelope.DEFAULT_INSTANCE);
    }

    /* synthetic */ ReadingBuilder(int unused) {
        this();
    }

    public final void setValue(Detail detail) {
        copyOnWrite();
        ConfigEnvelope.setConfig(instance, detail);
    }
}
