/*
 * Each setter copies the message before writing so the shared default stays unchanged. It also
 * rejects null with NullPointerException before any field changes, and sets the field's presence
 * bit.
 */
package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class AdRequestMessageBuilder extends GeneratedMessageLite.Builder<AdRequestMessage, AdRequestMessageBuilder> {
    AdRequestMessageBuilder() {
        super(AdRequestMessage.DEFAULT_INSTANCE);
    }

    public final void setAdInfo(ByteString value) {
        copyOnWrite();
        AdRequestMessage message = instance;
        value.getClass();
        message.bits |= 1;
        message.adInfo = value;
    }

    public final void setType(String value) {
        copyOnWrite();
        AdRequestMessage message = instance;
        value.getClass();
        message.bits |= 2;
        message.type = value;
    }
}
