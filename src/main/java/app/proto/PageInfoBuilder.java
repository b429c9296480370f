package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Edits a PageInfo that starts from DEFAULT_INSTANCE. Each setter calls copyOnWrite() before
 * writing, so a PageInfo already built stays as it is.
 */
public final class PageInfoBuilder extends GeneratedMessageLite.Builder<PageInfo, PageInfoBuilder> {
    PageInfoBuilder() {
        super(PageInfo.DEFAULT_INSTANCE);
    }

    public final void setTimestamp(long timestamp) {
        copyOnWrite();
        PageInfo.setTimestamp(instance, timestamp);
    }

    public final void setCount(int count) {
        copyOnWrite();
        PageInfo.setCount(instance, count);
    }

    public final void setTitle(String title) {
        copyOnWrite();
        PageInfo.setTitle(instance, title);
    }

    public final void setAuthor(String author) {
        copyOnWrite();
        PageInfo.setAuthor(instance, author);
    }
}
