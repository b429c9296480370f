package com.appbrain.core;

import app.storage.HostList;
import app.storage.HostListBuilder;

public final class ServerConfig {
    static final HostList apiServers;
    static final HostList adServers;
    public static final HostList apiRequestServers;
    public static final HostList offerWallServers;
    static final HostList noPlayServers;
    static final HostList mediationServers;

    static {
        HostListBuilder backup = HostList.fromUrls("https://sdk.vendor.example,https://sdk-b.vendor.example");
        backup.hostKey("pserver");
        backup.path("/api/pb?action=");
        backup.pathKey("ppath");
        backup.port(8086);
        backup.withDefaults();
        apiServers = backup.build();

        HostListBuilder backup1 = HostList.fromUrls("https://ads-a.vendor.example,https://ads-b.vendor.example");
        backup1.hostKey("adserver");
        backup1.withDefaults();
        backup1.port(8092);
        adServers = backup1.build();

        // Reuses the ad servers' hosts and port, adding only the API path and its key.
        HostListBuilder backup2 = adServers.toBuilder();
        backup2.path("/api/pb?action=");
        backup2.pathKey("ppath");
        apiRequestServers = backup2.build();

        // Shared base for the offer wall and no-Play lists, so both point at the same single host
        // and port.
        HostListBuilder backup3 = HostList.fromUrls("https://ads-a.vendor.example");
        backup3.hostKey("owserver");
        backup3.withDefaults();
        backup3.port(8092);
        HostList base = backup3.build();

        HostListBuilder backup4 = base.toBuilder();
        backup4.path("/offerwall/");
        backup4.pathKey("offer_url");
        offerWallServers = backup4.build();

        HostListBuilder backup5 = base.toBuilder();
        backup5.path("/no-google-play");
        backup5.pathKey("noplaypath");
        noPlayServers = backup5.build();

        // This list sets no path key, unlike the other lists that have a path.
        HostListBuilder backup6 = HostList.fromUrls("https://mediation1.vendor.example");
        backup6.hostKey("medserver");
        backup6.path("/api/mediation?action=");
        backup6.withDefaults();
        backup6.port(8113);
        mediationServers = backup6.build();
    }
}
