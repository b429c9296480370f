package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * setValue stores the Detail through ConfigEnvelope.setConfig after copyOnWrite().
 */
public final class ConfigEnvelopeBuilder extends GeneratedMessageLite.Builder<ConfigEnvelope, ConfigEnvelopeBuilder> {
    ConfigEnvelopeBuilder() {
        super(ConfigEnvelope.DEFAULT_INSTANCE);
    }

    public final void setValue(Detail detail) {
        copyOnWrite();
        ConfigEnvelope.setConfig(instance, detail);
    }
}
