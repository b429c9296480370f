/*
 * Builds the SDK's server host lists once, at class load. Each base list starts from default URLs
 * and attaches a host key, defaults and a port. Some lists also get a path, most of those with a
 * path key. Derived lists copy an already built list and add a path, so the order of statements
 * matters.
 */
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
        HostListBuilder apiBuilder = HostList.fromUrls("https://sdk.vendor.example,https://sdk-b.vendor.example");
        apiBuilder.hostKey("pserver");
        apiBuilder.path("/api/pb?action=");
        apiBuilder.pathKey("ppath");
        apiBuilder.port(8086);
        apiBuilder.withDefaults();
        apiServers = apiBuilder.build();

        HostListBuilder adsBuilder = HostList.fromUrls("https://ads-a.vendor.example,https://ads-b.vendor.example");
        adsBuilder.hostKey("adserver");
        adsBuilder.withDefaults();
        adsBuilder.port(8092);
        adServers = adsBuilder.build();

        // Copies the ad-server list, so API requests reuse its hosts, key and port but gain the
        // API path; adServers must therefore be built first.
        HostListBuilder apiRequestBuilder = adServers.toBuilder();
        apiRequestBuilder.path("/api/pb?action=");
        apiRequestBuilder.pathKey("ppath");
        apiRequestServers = apiRequestBuilder.build();

        HostListBuilder offerWallBaseBuilder = HostList.fromUrls("https://ads-a.vendor.example");
        offerWallBaseBuilder.hostKey("owserver");
        offerWallBaseBuilder.withDefaults();
        offerWallBaseBuilder.port(8092);
        // Single-host base shared by the offer wall and no-play lists, which differ only in path
        // and path key.
        HostList base = offerWallBaseBuilder.build();

        HostListBuilder offerWallBuilder = base.toBuilder();
        offerWallBuilder.path("/offerwall/");
        offerWallBuilder.pathKey("offer_url");
        offerWallServers = offerWallBuilder.build();

        HostListBuilder noPlayBuilder = base.toBuilder();
        noPlayBuilder.path("/no-google-play");
        noPlayBuilder.pathKey("noplaypath");
        noPlayServers = noPlayBuilder.build();

        HostListBuilder mediationBuilder = HostList.fromUrls("https://mediation1.vendor.example");
        mediationBuilder.hostKey("medserver");
        mediationBuilder.path("/api/mediation?action=");
        // Mediation sets a path but no path key, unlike the other lists that carry a path.
        mediationBuilder.withDefaults();
        mediationBuilder.port(8113);
        mediationServers = mediationBuilder.build();
    }
}
