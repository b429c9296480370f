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
}
