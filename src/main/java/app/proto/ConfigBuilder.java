package app.proto;

public final class ConfigBuilder extends r1.j0_2 {
    private ConfigBuilder() {
        super(Config.DEFAULT_INSTANCE);
    }

    ConfigBuilder(int i) {
        this();
    }

    public final void setLimit(int i) {
        k();
        Config config = (Config) this.l;
        config.bitField |= 2;
        config.limit = i;
    }

    /**
     * Passing 0 throws NullPointerException; see Config.setMode.
     */
    public final void setMode(int i) {
        k();
        Config.setMode((Config) this.l, i);
    }
}
