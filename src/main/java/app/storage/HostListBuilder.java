package app.storage;

import java.util.List;

public final class HostListBuilder {
    final List<String> defaults;
    String hostKey;
    String path = "";
    String pathKey;
    int port;
    boolean useDefaults;

    HostListBuilder(List<String> defaults) {
        this.defaults = defaults;
    }

    /**
     * The server setting that names hosts to use instead of the defaults.
     */
    public HostListBuilder hostKey(String key) {
        hostKey = key;
        return this;
    }

    public HostListBuilder path(String path) {
        this.path = path;
        return this;
    }

    /**
     * The server setting that names a path to use instead of the given one.
     */
    public HostListBuilder pathKey(String key) {
        pathKey = key;
        return this;
    }

    /**
     * The port for a bare host named by the setting.
     */
    public HostListBuilder port(int port) {
        this.port = port;
        return this;
    }

    /**
     * Uses the hosts given to fromUrls when the setting names none.
     */
    public HostListBuilder withDefaults() {
        useDefaults = true;
        return this;
    }

    public HostList build() {
        return new HostList(this);
    }
}
