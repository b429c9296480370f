/*
 * Builds Request values. Each setter calls copyOnWrite before touching instance, so a message
 * already returned by build stays unchanged, then stores the value and sets its presence bit in
 * the same step. Getters and has-checks read the builder's current instance.
 */
package app.proto;

import java.util.ArrayList;

import com.google.protobuf.GeneratedMessageLite;

public final class RequestBuilder extends GeneratedMessageLite.Builder<Request, RequestBuilder> {
    RequestBuilder() {
        super(Request.DEFAULT_INSTANCE);
    }

    public final void addAllTags(ArrayList arrayList) {
        copyOnWrite();
        Request.addAllTags(instance, arrayList);
    }

    public final String getLabel() {
        return instance.getLabel();
    }

    public final boolean hasLabel() {
        return instance.hasLabel();
    }

    public final void setCount(int i) {
        copyOnWrite();
        Request request = instance;
        request.bitField |= 8;
        request.count = i;
    }

    public final void setLabel(String value) {
        copyOnWrite();
        Request request = instance;
        // A null label throws NullPointerException here, before the bit or the field changes.
        value.getClass();
        request.bitField |= 2;
        request.label = value;
    }

    public final int getCount() {
        return instance.getCount();
    }

    public final boolean hasCount() {
        return instance.hasCount();
    }

    public final void setOffset(long j) {
        copyOnWrite();
        Request request = instance;
        request.bitField |= 4;
        request.offset = j;
    }

    /**
     * Takes no argument, so enabled can only become true here; the bit marks it for writing.
     */
    public final void setEnabled() {
        copyOnWrite();
        Request request = instance;
        request.bitField |= 16;
        request.enabled = true;
    }

    public final void setPriority(int i) {
        copyOnWrite();
        Request request = instance;
        request.bitField |= 32;
        request.priority = i;
    }

    /**
     * The Detail is stored as given; a null one still sets bit 1 and is then written as the
     * default Detail.
     */
    public final void setTarget(Detail detail) {
        copyOnWrite();
        Request request = instance;
        request.target = detail;
        request.bitField |= 1;
    }

    public final void addDefaultTag() {
        copyOnWrite();
        Request.addDefaultTag(instance);
    }
}
