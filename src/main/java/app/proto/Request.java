/*
 * Holds a request message with an optional nested Detail (field 1), a repeated string tag list
 * (field 2), and optional label, offset, count, enabled and priority fields (fields 4 to 8). Each
 * singular field has a presence bit in bitField, while tags count as present whenever the list is
 * non-empty. RequestBuilder sets fields through copyOnWrite and the static tag helpers.
 * dynamicMethod handles creation, merging, freezing and stream parsing, and getSerializedSize and
 * writeTo must agree on the same fields and order. Field number 3 has no handler, so it lands in
 * unknown fields when parsed.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal.ProtobufList;

public final class Request extends GeneratedMessageLite<Request, RequestBuilder> implements MessageLiteOrBuilder {
    static final app.proto.Request DEFAULT_INSTANCE = new app.proto.Request();
    private static volatile DefaultInstanceBasedParser<Request> PARSER = null;
    /**
     * Bits: 1 target, 2 label, 4 offset, 8 count, 16 enabled, 32 priority.
     */
    int bitField;
    int count;
    boolean enabled;
    long offset;
    int priority;
    Detail target;
    /**
     * Starts as the shared immutable empty list; every writer replaces it with a mutable copy
     * before adding.
     */
    private ProtobufList<String> tags = emptyProtobufList();
    String label = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Request() {
    }

    /**
     * A frozen or shared list is first swapped for a mutable copy, so the additions never reach
     * another message's list; the elements of arrayList are then appended in order.
     */
    static void addAllTags(app.proto.Request request, ArrayList arrayList) {
        if (!request.tags.isModifiable()) {
            request.tags = mutableCopy(request.tags);
        }
        addAll(arrayList, request.tags);
    }

    /**
     * Uses the same copy step as addAllTags, then appends the fixed tag "ALL"; calling it twice
     * adds it twice.
     */
    static void addDefaultTag(app.proto.Request request) {
        if (!request.tags.isModifiable()) {
            request.tags = mutableCopy(request.tags);
        }
        request.tags.add("ALL");
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks the size as not yet computed. Once stored in memoizedSerializedSize, the total
        // is returned without summing the fields again.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        Detail detail = this.target;
        // computeMessageSize covers the tag, length prefix and nested size; a null target with bit
        // 1 set is measured as the default Detail, matching what writeTo emits.
        int targetSize = ((this.bitField & 1) == 1 ? CodedOutputStream.computeMessageSize(1, detail == null ? Detail.getDefaultInstance() : detail) : 0);
        int tagsSize = 0;
        for (int i3 = 0; i3 < this.tags.size(); i3++) {
            tagsSize += CodedOutputStream.computeStringSizeNoTag(this.tags.get(i3));
        }
        // Each tag costs one tag byte (field 2, length-delimited, encodes as 18) plus its length
        // prefix and bytes: tags ["ALL"] give 1 + 1 + 3 = 5.
        int size = this.tags.size() * 1 + targetSize + tagsSize;
        if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeStringSize(4, this.label);
        }
        if ((this.bitField & 4) == 4) {
            size += CodedOutputStream.computeInt64Size(5, this.offset);
        }
        if ((this.bitField & 8) == 8) {
            size += CodedOutputStream.computeInt32Size(6, this.count);
        }
        if ((this.bitField & 16) == 16) {
            // A bool's encoded size does not depend on its value.
            size += CodedOutputStream.computeBoolSize(7, this.enabled);
        }
        if ((this.bitField & 32) == 32) {
            size += CodedOutputStream.computeInt32Size(8, this.priority);
        }
        int total = this.unknownFields.getSerializedSize() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField & 1) == 1) {
            Detail detail = this.target;
            if (detail == null) {
                detail = Detail.getDefaultInstance();
            }
            output.writeMessage(1, detail);
        }
        // Every tag is written with no presence bit, and an empty list writes nothing for field 2.
        for (int i = 0; i < this.tags.size(); i++) {
            output.writeString(2, this.tags.get(i));
        }
        if ((this.bitField & 2) == 2) {
            output.writeString(4, this.label);
        }
        if ((this.bitField & 4) == 4) {
            output.writeInt64(5, this.offset);
        }
        if ((this.bitField & 8) == 8) {
            output.writeInt32(6, this.count);
        }
        if ((this.bitField & 16) == 16) {
            output.writeBool(7, this.enabled);
        }
        if ((this.bitField & 32) == 32) {
            output.writeInt32(8, this.priority);
        }
        this.unknownFields.writeTo(output);
    }

    @Override // GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new app.proto.Request();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Freezing also locks the tags list, so later additions depend on the mutable copy
                // made by the tag helpers or the parser.
                this.tags.makeImmutable();
                return null;
            case 4:
                return new RequestBuilder();
            case 5:
                Visitor visitor = (Visitor) arg0;
                app.proto.Request request = (app.proto.Request) arg1;
                // target and tags carry no presence flags. The merge visitor combines the two
                // Details and appends request's tags after this object's tags.
                this.target = visitor.visitMessage(this.target, request.target);
                this.tags = visitor.visitList(this.tags, request.tags);
                this.label = visitor.visitString(hasLabel(), this.label, request.hasLabel(), request.label);
                this.offset = visitor.visitLong((this.bitField & 4) == 4, this.offset, (request.bitField & 4) == 4, request.offset);
                this.count = visitor.visitInt(hasCount(), this.count, request.hasCount(), request.count);
                this.enabled = visitor.visitBoolean((this.bitField & 16) == 16, this.enabled, (request.bitField & 16) == 16, request.enabled);
                this.priority = visitor.visitInt((this.bitField & 32) == 32, this.priority, (request.bitField & 32) == 32, request.priority);
                // Presence bits are combined only for the MergeFromVisitor; with any other visitor,
                // bitField keeps this object's bits.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField = request.bitField | this.bitField;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            DetailBuilder detailBuilder = null;
                            if ((this.bitField & 1) == 1) {
                                detailBuilder = this.target.toBuilder();
                            }
                            Detail detail = input.readMessage(Detail.parser(), registry);
                            this.target = detail;
                            if (detailBuilder != null) {
                                detailBuilder.mergeFrom(detail);
                                this.target = detailBuilder.buildPartial();
                            }
                            this.bitField |= 1;
                        } else if (tag == 18) {
                            String value = input.readString();
                            if (!this.tags.isModifiable()) {
                                this.tags = mutableCopy(this.tags);
                            }
                            this.tags.add(value);
                        } else if (tag == 34) {
                            String value = input.readString();
                            this.bitField |= 2;
                            this.label = value;
                        } else if (tag == 40) {
                            this.bitField |= 4;
                            this.offset = input.readInt64();
                        } else if (tag == 48) {
                            this.bitField |= 8;
                            this.count = input.readInt32();
                        } else if (tag == 56) {
                            this.bitField |= 16;
                            this.enabled = input.readBool();
                        } else if (tag == 64) {
                            this.bitField |= 32;
                            this.priority = input.readInt32();
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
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
                // Lazily creates one parser shared by all callers, using double-checked locking on
                // the volatile field.
                if (PARSER == null) {
                    synchronized (app.proto.Request.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Case 5 uses hasCount and hasLabel for the presence of count and label; the other fields test
     * bitField directly.
     */
    public final boolean hasCount() {
        return (this.bitField & 8) == 8;
    }

    public final boolean hasLabel() {
        return (this.bitField & 2) == 2;
    }

    public static app.proto.RequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
}
