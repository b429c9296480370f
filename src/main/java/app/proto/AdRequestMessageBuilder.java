package app.proto;

import r1.Bytes;
import r1.j0_2;

public final class AdRequestMessageBuilder extends j0_2 {
    private AdRequestMessageBuilder() {
        super(AdRequestMessage.DEFAULT_INSTANCE);
    }

    AdRequestMessageBuilder(int i) {
        this();
    }

    public final void setAdInfo(Bytes value) {
        k();
        AdRequestMessage message = (AdRequestMessage) l;
        value.getClass();
        message.bits |= 1;
        message.adInfo = value;
    }

    public final void setType(String value) {
        k();
        AdRequestMessage message = (AdRequestMessage) l;
        value.getClass();
        message.bits |= 2;
        message.type = value;
    }
}
