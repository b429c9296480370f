/*
 * Fills a MediationConfig field by field. Each setter first calls copyOnWrite so a message already
 * built stays untouched, then stores the value and sets its presence bit, so even an empty token
 * is serialized.
 */
package app.adconfig;

import com.google.protobuf.GeneratedMessageLite;

public final class MediationConfigBuilder extends GeneratedMessageLite.Builder<MediationConfig, MediationConfigBuilder> {
    MediationConfigBuilder() {
        super(MediationConfig.DEFAULT_INSTANCE);
    }

    public final void setToken(String token) {
        copyOnWrite();
        MediationConfig config = instance;
        config.token = token;
        config.bits |= 1;
    }

    public final void setCacheSeconds(int seconds) {
        copyOnWrite();
        MediationConfig config = instance;
        config.cacheSeconds = seconds;
        config.bits |= 2;
    }

    public final void addEntry(MediationEntry entry) {
        copyOnWrite();
        MediationConfig config = instance;
        config.ensureEntriesIsMutable();
        config.entries.add(entry);
    }
}
