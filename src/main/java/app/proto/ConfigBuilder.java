/*
 * Builds Config values: each setter first calls copyOnWrite, so a message already returned by
 * build stays unchanged, then sets the field and its presence bit.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ConfigBuilder extends GeneratedMessageLite.Builder<Config, ConfigBuilder> {
    ConfigBuilder() {
        super(Config.DEFAULT_INSTANCE);
    }

    public final void setLimit(int i) {
        copyOnWrite();
        Config config = instance;
        config.bitField |= 2;
        config.limit = i;
    }

    public final void setMode(int i) {
        copyOnWrite();
        Config.setMode(instance, i);
    }
}
