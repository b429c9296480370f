package app.storage;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list of server base URLs. A server setting named by hostKey (comma-separated hosts, each
 * "scheme://host:port" or a bare host, which gets http and the list's port) replaces the default
 * hosts; one named by pathKey replaces the path. The settings are read on every call.
 */
public final class HostList {
    final List<String> defaults;
    final String hostKey;
    final String path;
    final String pathKey;
    final int port;
    final boolean useDefaults;

    HostList(HostListBuilder b) {
        defaults = b.defaults;
        hostKey = b.hostKey;
        path = b.path;
        pathKey = b.pathKey;
        port = b.port;
        useDefaults = b.useDefaults;
    }

    public static HostListBuilder fromUrls(String urls) {
        return new HostListBuilder(Arrays.asList(urls.split(",")));
    }

    public HostListBuilder toBuilder() {
        HostListBuilder b = new HostListBuilder(defaults);
        b.hostKey = hostKey;
        b.path = path;
        b.pathKey = pathKey;
        b.port = port;
        b.useDefaults = useDefaults;
        return b;
    }

    /**
     * Each host followed by the path.
     */
    public ArrayList<String> getHosts() {
        FileSharedPrefs settings = PrefsHolder.getInstance().getServerSettings();
        String hosts = hostKey == null ? null : settings.getString(hostKey, null);
        String p = pathKey == null ? path : settings.getString(pathKey, path);
        ArrayList<String> result = new ArrayList<>();
        if (!TextUtils.isEmpty(hosts)) {
            for (String host : hosts.split(",")) {
                result.add((host.contains("://") ? host : "http://" + host + ":" + port) + p);
            }
        } else if (useDefaults) {
            for (String host : defaults) {
                result.add(host + p);
            }
        }
        return result;
    }

    /**
     * The first base URL.
     */
    @Override
    public String toString() {
        return getHosts().get(0);
    }
}
