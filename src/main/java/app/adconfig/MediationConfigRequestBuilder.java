package app.adconfig;

import app.proto.Config;
import app.proto.Detail;

public final class MediationConfigRequestBuilder extends r1.j0_2 {
    MediationConfigRequestBuilder() {
        super(MediationConfigRequest.DEFAULT_INSTANCE);
    }

    public final void setDetail(Detail detail) {
        k();
        MediationConfigRequest request = (MediationConfigRequest) l;
        request.detail = detail;
        request.bits |= 1;
    }

    public final void setConfig(Config config) {
        k();
        MediationConfigRequest request = (MediationConfigRequest) l;
        request.config = config;
        request.bits |= 2;
    }

    public final void setToken(String token) {
        k();
        MediationConfigRequest request = (MediationConfigRequest) l;
        request.token = token;
        request.bits |= 4;
    }
}
