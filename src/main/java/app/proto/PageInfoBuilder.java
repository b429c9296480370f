package app.proto;

import r1.j0_2;

/**
 * Edits a PageInfo that starts from DEFAULT_INSTANCE. Each setter calls k() before writing, so the
 * change goes through k() first.
 */
public final class PageInfoBuilder extends j0_2 {
    private PageInfoBuilder() {
        super(PageInfo.DEFAULT_INSTANCE);
    }

    /* synthetic */ PageInfoBuilder(int unused) {
        this();
    }

    public final void setTimestamp(long timestamp) {
        k();
        PageInfo.setTimestamp((PageInfo) this.l, timestamp);
    }

    public final void setCount(int count) {
        k();
        PageInfo.setCount((PageInfo) l, count);
    }

    public final void setTitle(String title) {
        k();
        PageInfo.setTitle((PageInfo) l, title);
    }

    public final void setAuthor(String author) {
        k();
        PageInfo.setAuthor((PageInfo) l, author);
    }
}
