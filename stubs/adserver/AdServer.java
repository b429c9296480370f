// Stand-in for the ad SDK's (com.appbrain) ad, API and mediation servers, an outside ad service.
// A plain HTTP server on 127.0.0.1 that answers each action the SDK posts (ev, ai, ba, up, conf,
// stat) with a message built from what it was sent and what it holds (the banner answer lists the
// apps it holds), serves on GET the ad screens' page (the offer wall and no-google-play paths: the
// same apps, driven through the SDK's page bridge window.adApi), the apps' image (one placeholder,
// app.png beside this file) and their click links, which lead on to each app's store page, and
// keeps each request for a test to read; an app alert a test puts on it goes out with the settings.
// The SDK reaches it through the host settings of its host lists (adserver, pserver, medserver).
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

import app.adconfig.MediationConfig;
import app.adconfig.MediationConfigBuilder;
import app.adconfig.MediationConfigRequest;
import app.adconfig.MediationEntry;
import app.adconfig.MediationEntryBuilder;
import app.config.StatsRequest;
import app.proto.AdRequestMessage;
import app.proto.AdResponseBuilder;
import app.proto.AdResponse;
import app.proto.Batch;
import app.proto.EventContainer;
import app.proto.RecordMessageBuilder;
import app.proto.ResponseMessage;
import app.proto.ResponseMessageBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class AdServer {
    /** One request: its action and the message it carried. */
    public static final class Call {
        public final String action;
        public final byte[] message;

        Call(String action, byte[] message) {
            this.action = action;
            this.message = message;
        }
    }

    private final HttpServer server;
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    /** The settings handed out in the replies of ev, ai and up. */
    private final Map<String, String> settings = new ConcurrentHashMap<>();
    /** The apps of the offer wall and the banners: package name to name and description, in the order put. */
    private final Map<String, String[]> offers = Collections.synchronizedMap(new LinkedHashMap<>());
    private volatile int failWith;
    /** The app's mediation networks, in order: network, unit id, alternate unit id or null. */
    private final List<Object[]> networks = Collections.synchronizedList(new ArrayList<>());

    private AdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static AdServer start() throws IOException {
        return new AdServer();
    }

    public void stop() {
        server.stop(0);
    }

    /** The value for a host setting: scheme, host and port. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Answers every request with this status (a server error, say) until given 0. */
    public void failWith(int status) {
        failWith = status;
    }

    public void putSetting(String key, String value) {
        settings.put(key, value);
    }

    /** Hands out this app alert (the setting "alert") from now on. */
    public void putAlert(int number, String text, String link, int level) {
        settings.put("alert", Base64.getEncoder().encodeToString(
                RecordMessageBuilder.alert(number, text, link, level).toByteArray()));
    }

    /** Adds an app to the offers the offer wall page and the banner answer list. */
    public void putOffer(String pkg, String name, String description) {
        offers.put(pkg, new String[] {name, description});
    }

    /** Adds a network to the mediation config that "conf" hands out. */
    public void addNetwork(int network, String unitId, String alternateUnitId) {
        networks.add(new Object[] {network, unitId, alternateUnitId});
    }

    /** The requests of one action so far, in order. */
    public List<Call> calls(String action) {
        List<Call> result = new ArrayList<>();
        synchronized (calls) {
            for (Call call : calls) {
                if (call.action.equals(action)) {
                    result.add(call);
                }
            }
        }
        return result;
    }

    private void handle(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            page(exchange);
            return;
        }
        try {
            AdRequestMessage request = AdRequestMessage.parser()
                    .parseFrom(exchange.getRequestBody().readAllBytes());
            byte[] message = request.getAdInfo().toByteArray();
            calls.add(new Call(request.getType(), message));
            int status = failWith;
            if (status != 0) {
                exchange.sendResponseHeaders(status, -1);
                return;
            }
            byte[] reply = reply(request.getType(), message).toByteArray();
            exchange.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
            exchange.getResponseBody().write(reply);
        } catch (IOException | RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
        } finally {
            exchange.close();
        }
    }

    /**
     * The page of an ad screen: it hands the SDK its impression data (status "ok", each offer with
     * its data), lists the offers the SDK says are showable (not installed) and reports a click or
     * a close through the bridge.
     */
    private void page(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        calls.add(new Call("page", exchange.getRequestURI().toString().getBytes(StandardCharsets.UTF_8)));
        if (path.startsWith("/img/")) {
            byte[] image = Files.readAllBytes(Paths.get("stubs/adserver/app.png"));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
            return;
        }
        if (path.equals("/click")) {
            // An app ad's click link leads on to the app's store page.
            String ad = "";
            for (String pair : exchange.getRequestURI().getQuery().split("&")) {
                ad = pair.startsWith("ad=") ? pair.substring(3) : ad;
            }
            exchange.getResponseHeaders().set("Location", "market://details?id=" + ad);
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return;
        }
        if (!path.startsWith("/offerwall") && !path.startsWith("/no-google-play")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        ResponseMessageBuilder impressions = ResponseMessage.newBuilder();
        impressions.setStatus("ok");
        StringBuilder list = new StringBuilder();
        synchronized (offers) {
            for (Map.Entry<String, String[]> offer : offers.entrySet()) {
                impressions.addPackage(offer.getKey(), "imp:" + offer.getKey());
                list.append(list.length() == 0 ? "" : ",").append("{pkg:'").append(offer.getKey())
                        .append("',name:'").append(offer.getValue()[0].replace("'", "\\'"))
                        .append("',url:'market://details?id=").append(offer.getKey()).append("'}");
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(impressions.build().toByteArray());
        }
        byte[] page = ("<!DOCTYPE html><html><head><meta name='viewport' content='width=device-width'></head>"
                + "<body><h3>Apps to try</h3><div id='offers'></div>"
                + "<button onclick=\"adApi.close()\">Close</button><script>\n"
                + "var offers = [" + list + "];\n"
                + "adApi.setImpressionParams('" + Base64.getEncoder().encodeToString(zipped.toByteArray()) + "');\n"
                + "var showable = JSON.parse(adApi.getShowableOffers());\n"
                + "offers.forEach(function (offer, i) {\n"
                + "  if (showable && showable.indexOf(offer.pkg) < 0) return;\n"
                + "  var button = document.createElement('button');\n"
                + "  button.textContent = offer.name;\n"
                + "  button.onclick = function () { adApi.appClicked(offer.url, offer.pkg, offer.name, '', i); };\n"
                + "  document.getElementById('offers').appendChild(button);\n"
                + "});\n</script></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, page.length);
        exchange.getResponseBody().write(page);
        exchange.close();
    }

    private GeneratedMessageLite reply(String action, byte[] message) throws IOException {
        switch (action) {
            case "conf": {
                // The config the client holds stays valid; a client without one gets a new one.
                MediationConfigRequest request = MediationConfigRequest.parseFrom(message);
                MediationConfigBuilder config = MediationConfig.newBuilder();
                config.setToken(request.getToken().isEmpty()
                        ? "mode" + request.getConfig().getMode() + "-" + calls.size() : request.getToken());
                config.setCacheSeconds(3600);
                // The app's networks, numbered in order.
                for (int i = 0; i < networks.size(); i++) {
                    Object[] network = networks.get(i);
                    MediationEntryBuilder entry = MediationEntry.newBuilder();
                    entry.setEntryId(i + 1);
                    entry.setNetwork((Integer) network[0]);
                    entry.setUnitId((String) network[1]);
                    if (network[2] != null) {
                        entry.setAlternateUnitId((String) network[2]);
                    }
                    config.addEntry(entry.build());
                }
                return config.build();
            }
            case "stat": {
                MediationConfigBuilder config = MediationConfig.newBuilder();
                config.setToken(StatsRequest.parseFrom(message).getToken());
                return config.build();
            }
            case "ba": {
                // The apps it holds, each with its image and its click link; none gives no ad.
                AdResponseBuilder ads = AdResponse.newBuilder();
                synchronized (offers) {
                    for (Map.Entry<String, String[]> offer : offers.entrySet()) {
                        ads.addAd(offer.getKey(), 1, offer.getValue()[0], offer.getValue()[1],
                                "/img/" + offer.getKey() + ".png", address() + "/click?ad=" + offer.getKey());
                    }
                }
                ads.setValid(false);
                return ads.build();
            }
            case "ev":
            case "ai":
            case "up":
                return EventContainer.of(Batch.ofSettings(settings));
            default:
                throw new IOException("unknown action " + action);
        }
    }
}
