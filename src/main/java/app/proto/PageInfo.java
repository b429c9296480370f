package app.proto;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message with four optional fields. Each field has one bit in presence: 1 count, 2 timestamp, 4
 * title, 8 author. Only fields whose bit is set are written by writeTo and counted by
 * getSerializedSize.
 */
public final class PageInfo extends GeneratedMessageLite<PageInfo, PageInfoBuilder> implements MessageLiteOrBuilder {
    private static volatile DefaultInstanceBasedParser<PageInfo> parser;
    static final PageInfo DEFAULT_INSTANCE = new PageInfo();
    int presence;
    int count;
    long timestamp;
    /**
     * An unset string reads as "" and an unset number reads as 0, so only presence separates
     * "never set" from "set to the default".
     */
    String title_ = "";
    String author_ = "";

    public static PageInfoBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<PageInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        int done = 0;
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new PageInfo();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new PageInfoBuilder();
            case 5:
                Visitor visitor = (Visitor) arg0;
                PageInfo other = (PageInfo) arg1;
                // Merge: the visitor picks each field's result from both values and both presence
                // bits.
                this.count = visitor.visitInt((presence & 1) == 1, this.count, (other.presence & 1) == 1, other.count);
                timestamp = visitor.visitLong((presence & 2) == 2, timestamp, (other.presence & 2) == 2, other.timestamp);
                title_ = visitor.visitString((presence & 4) == 4, title_, (other.presence & 4) == 4, other.title_);
                author_ = visitor.visitString((presence & 8) == 8, author_, (other.presence & 8) == 8, other.author_);
                // Presence bits are ORed in only for this one visitor. With any other visitor,
                // this message keeps its own bits even if the visitor changed a value.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    presence |= other.presence;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                // Reads tags until tag 0, or until a tag that neither matches a field nor is
                // accepted by parseUnknownField. A field seen twice keeps its last value.
                while (done == 0) {
                    try {
                        int tagValue = input.readTag();
                        if (tagValue != 0) {
                            // A tag is field number << 3 | wire type. 24 = 3 << 3 | 0 is field
                            // 3 as a varint, and 32 is field 4 the same way. These match the
                            // numbers writeTo writes.
                            if (tagValue == 24) {
                                presence |= 1;
                                this.count = input.readInt32();
                                continue;
                            }
                            if (tagValue == 32) {
                                presence |= 2;
                                timestamp = input.readInt64();
                                continue;
                            }
                            // 42 = 5 << 3 | 2 is a length-delimited field 5. 50 = 6 << 3 | 2
                            // below is field 6.
                            if (tagValue == 42) {
                                String value = input.readString();
                                presence |= 4;
                                title_ = value;
                                continue;
                            }
                            if (tagValue == 50) {
                                String value = input.readString();
                                presence |= 8;
                                author_ = value;
                                continue;
                            }
                            if (parseUnknownField(tagValue, input)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException invalidProtocol) {
                        // Both failure paths hand this partly filled message to
                        // setUnfinishedMessage and escape as an unchecked RuntimeException. An
                        // IOException keeps its message inside a new
                        // InvalidProtocolBufferException.
                        invalidProtocol.setUnfinishedMessage(this);
                        throw new RuntimeException(invalidProtocol);
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Double-checked lazy creation. Because parser is volatile, every caller gets the
                // same fully built parser.
                if (parser == null) {
                    synchronized (PageInfo.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(PageInfo.DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return PageInfo.DEFAULT_INSTANCE;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in ascending field number. A field added here must also be counted in
        // getSerializedSize, or the computed size will not match the written bytes.
        if ((presence & 1) == 1) {
            output.writeInt32(3, count);
        }
        if ((presence & 2) == 2) {
            output.writeInt64(4, timestamp);
        }
        if ((presence & 4) == 4) {
            output.writeString(5, title_);
        }
        if ((presence & 8) == 8) {
            output.writeString(6, author_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // Any value other than -1 is returned as is, so the size is computed once and then reused.
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        if ((presence & 1) == 1) {
            size = CodedOutputStream.computeInt32Size(3, count);
        }
        if ((presence & 2) == 2) {
            size += CodedOutputStream.computeInt64Size(4, timestamp);
        }
        if ((presence & 4) == 4) {
            size += CodedOutputStream.computeStringSize(5, title_);
        }
        int total = (presence & 8) == 8 ? size + CodedOutputStream.computeStringSize(6, author_) : size;
        return this.memoizedSerializedSize = unknownFields.getSerializedSize() + total;
    }

    private PageInfo() {
    }

    static void setCount(PageInfo message, int count) {
        message.presence |= 1;
        message.count = count;
    }

    static void setTimestamp(PageInfo message, long timestamp) {
        message.presence |= 2;
        message.timestamp = timestamp;
    }

    static void setTitle(PageInfo message, String title) {
        // Null is rejected before the presence bit is set, so a failed call leaves the message
        // unchanged.
        if (title == null) {
            throw new NullPointerException();
        }
        message.presence |= 4;
        message.title_ = title;
    }

    static void setAuthor(PageInfo message, String author) {
        if (author == null) {
            throw new NullPointerException();
        }
        message.presence |= 8;
        message.author_ = author;
    }

    public final int getCount() {
        return count;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getTitle() {
        return title_;
    }

    public final String getAuthor() {
        return author_;
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned when
        // makeImmutable() is called.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
