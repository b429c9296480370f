/*
 * Fills a MediationConfigRequest. Each setter calls copyOnWrite so that a message already built,
 * or the shared default, is never changed. It then stores the value and sets the field's bit (1
 * detail, 2 config, 4 token), and that bit is what makes writeTo emit the field.
 */
package app.adconfig;

import app.proto.Config;
import app.proto.Detail;

import com.google.protobuf.GeneratedMessageLite;

public final class MediationConfigRequestBuilder extends GeneratedMessageLite.Builder<MediationConfigRequest, MediationConfigRequestBuilder> {
    MediationConfigRequestBuilder() {
        super(MediationConfigRequest.DEFAULT_INSTANCE);
    }

    public final void setDetail(Detail detail) {
        copyOnWrite();
        MediationConfigRequest request = instance;
        request.detail = detail;
        request.bits |= 1;
    }

    public final void setConfig(Config config) {
        copyOnWrite();
        MediationConfigRequest request = instance;
        request.config = config;
        request.bits |= 2;
    }

    public final void setToken(String token) {
        copyOnWrite();
        MediationConfigRequest request = instance;
        request.token = token;
        request.bits |= 4;
    }
}
