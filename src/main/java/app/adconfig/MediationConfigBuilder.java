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
}
