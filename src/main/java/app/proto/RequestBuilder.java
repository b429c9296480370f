package app.proto;

import java.util.ArrayList;

/**
 * Each setter sets the field's presence bit, which decides whether the field is sized and written:
 * target 1, label 2, offset 4, count 8, enabled 16, priority 32.
 */
public final class RequestBuilder extends r1.j0_2 {
    private RequestBuilder() {
        super(Request.DEFAULT_INSTANCE);
    }

    RequestBuilder(int i) {
        this();
    }

    public final void addAllTags(ArrayList arrayList) {
        k();
        Request.addAllTags((Request) this.l, arrayList);
    }

    public final String getLabel() {
        return ((Request) this.l).getLabel();
    }

    public final boolean hasLabel() {
        return ((Request) this.l).hasLabel();
    }

    public final void setCount(int i) {
        k();
        Request request = (Request) this.l;
        request.bitField |= 8;
        request.count = i;
    }

    public final void setLabel(String value) {
        k();
        Request request = (Request) this.l;
        // A null label throws NullPointerException here, before any bit or field changes.
        value.getClass();
        request.bitField |= 2;
        request.label = value;
    }

    public final int getCount() {
        return ((Request) this.l).getCount();
    }

    public final boolean hasCount() {
        return ((Request) this.l).hasCount();
    }

    public final void setOffset(long j) {
        k();
        Request request = (Request) this.l;
        request.bitField |= 4;
        request.offset = j;
    }

    /**
     * Takes no argument, so only true can be set; nothing in this builder clears bit 16 again.
     */
    public final void setEnabled() {
        k();
        Request request = (Request) this.l;
        request.bitField |= 16;
        request.enabled = true;
    }

    public final void setPriority(int i) {
        k();
        Request request = (Request) this.l;
        request.bitField |= 32;
        request.priority = i;
    }

    public final void setTarget(Detail detail) {
        k();
        Request request = (Request) this.l;
        request.target = detail;
        request.bitField |= 1;
    }

    public final void addDefaultTag() {
        k();
        Request.addDefaultTag((Request) this.l);
    }
}
