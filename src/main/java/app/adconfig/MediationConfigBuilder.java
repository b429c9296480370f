package app.adconfig;

public final class MediationConfigBuilder extends r1.j0_2 {
    MediationConfigBuilder() {
        super(MediationConfig.DEFAULT_INSTANCE);
    }

    public final void setToken(String token) {
        k();
        MediationConfig config = (MediationConfig) l;
        config.token = token;
        config.bits |= 1;
    }

    public final void setCacheSeconds(int seconds) {
        k();
        MediationConfig config = (MediationConfig) l;
        config.cacheSeconds = seconds;
        config.bits |= 2;
    }

    public final void addEntry(MediationEntry entry) {
        k();
        MediationConfig config = (MediationConfig) l;
        if (!config.entries.e()) {
            config.entries = r1.t0_2.r(config.entries);
        }
        config.entries.add(entry);
    }
}
