package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * setValue stores the Detail through ConfigEnvelope.setConfig after copyOnWrite().
 */
public final class ConfigEnvelopeBuilder extends GeneratedMessageLite.Builder<ConfigEnvelope, ConfigEnvelopeBuilder> {
    private ConfigEnvelopeBuilder() {
        super(ConfigEnvelope.DEFAULT_INSTANCE);
    }

    /* synthetic */ ConfigEnvelopeBuilder(int unused) {
        this();
    }

    public final void setValue(Detail detail) {
        copyOnWrite();
        ConfigEnvelope.setConfig(instance, detail);
    }
}
