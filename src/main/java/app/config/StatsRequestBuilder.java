package app.config;

import app.proto.Detail;

public final class StatsRequestBuilder extends r1.j0_2 {
    StatsRequestBuilder() {
        super(StatsRequest.DEFAULT_INSTANCE);
    }

    public final void setDetail(Detail detail) {
        k();
        StatsRequest request = (StatsRequest) l;
        request.detail = detail;
        request.bits |= 1;
    }

    public final void setToken(String token) {
        k();
        StatsRequest request = (StatsRequest) l;
        request.token = token;
        request.bits |= 2;
    }

    public final void setAdId(String adId) {
        k();
        StatsRequest request = (StatsRequest) l;
        request.adId = adId;
        request.bits |= 4;
    }

    public final void setMode(int mode) {
        k();
        StatsRequest request = (StatsRequest) l;
        request.mode = mode;
        request.bits |= 8;
    }

    public final void addEvent(StatsEvent event) {
        k();
        StatsRequest request = (StatsRequest) l;
        if (!request.events.e()) {
            request.events = r1.t0_2.r(request.events);
        }
        request.events.add(event);
    }
}
