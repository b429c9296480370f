package app.proto;

import r1.j0_2;
import r1.t0_2;

/**
 * Builds the impression data; the offer wall page's server (a stand-in here) is the one that sends it.
 */
public final class ResponseMessageBuilder extends j0_2 {
    private ResponseMessageBuilder() {
        super(ResponseMessage.DEFAULT_INSTANCE);
    }

    ResponseMessageBuilder(int i) {
        this();
    }

    public final void setStatus(String value) {
        k();
        ResponseMessage message = (ResponseMessage) l;
        value.getClass();
        message.bits |= 1;
        message.status = value;
    }

    /** Adds one offered package with its data. */
    public final void addPackage(String name, String data) {
        k();
        ResponseMessage message = (ResponseMessage) l;
        name.getClass();
        data.getClass();
        if (!message.packageNames.e()) {
            message.packageNames = t0_2.r(message.packageNames);
        }
        if (!message.packageData.e()) {
            message.packageData = t0_2.r(message.packageData);
        }
        message.packageNames.add(name);
        message.packageData.add(data);
    }
}
