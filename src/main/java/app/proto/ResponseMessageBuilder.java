package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds the impression data; the offer wall page's server is the one that sends it.
 */
public final class ResponseMessageBuilder extends GeneratedMessageLite.Builder<ResponseMessage, ResponseMessageBuilder> {
    ResponseMessageBuilder() {
        super(ResponseMessage.DEFAULT_INSTANCE);
    }

    public final void setStatus(String value) {
        copyOnWrite();
        ResponseMessage message = instance;
        value.getClass();
        message.bits |= 1;
        message.status = value;
    }

    /** Adds one offered package with its data. */
    public final void addPackage(String name, String data) {
        copyOnWrite();
        ResponseMessage message = instance;
        name.getClass();
        data.getClass();
        message.ensurePackageNamesIsMutable();
        message.ensurePackageDataIsMutable();
        message.packageNames.add(name);
        message.packageData.add(data);
    }
}
