/*
 * Wraps one Batch as optional message field 1, with presence held in bit 1 of bitField. Instances
 * come either from parseFrom, which runs the parse case of dynamicMethod, or from of, which sets
 * the payload and bit directly and then freezes the instance. getPayload replaces a null payload
 * with Batch's default instance, and both getSerializedSize and writeTo go through it, so the
 * counted size matches what is written. dynamicMethod also serves construction, the default
 * instance, builders, visitor merging and a shared parser.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EventContainer extends GeneratedMessageLite<EventContainer, EventContainerBuilder> implements MessageLiteOrBuilder {
    static final EventContainer DEFAULT_INSTANCE;
    private static volatile DefaultInstanceBasedParser<EventContainer> PARSER;
    private int bitField;
    private Batch payload;

    private EventContainer() {
    }

    /**
     * Parses a whole EventContainer from data through GeneratedMessageLite.parseFrom, starting from
     * DEFAULT_INSTANCE.
     */
    public static EventContainer parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * A container of the batch, as the ad server sends it.
     */
    public static EventContainer of(Batch payload) {
        // A fresh instance is filled instead of going through a builder, so DEFAULT_INSTANCE stays
        // untouched. A null payload still gets bit 1, and writeTo then writes field 1 with Batch's
        // default instance as its content.
        EventContainer container = new EventContainer();
        container.payload = payload;
        container.bitField = 1;
        container.makeImmutable();
        return container;
    }

    public static Parser<EventContainer> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final boolean hasPayload() {
        // Presence must be checked here, because getPayload never returns null and so cannot show
        // whether field 1 was set.
        return (this.bitField & 1) == 1;
    }

    public final Batch getPayload() {
        Batch payload = this.payload;
        if (payload == null) {
            return Batch.getDefaultInstance();
        }
        return payload;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        int i2 = 0;
        if (size != -1) {
            return size;
        }
        if ((this.bitField & 1) == 1) {
            // With bit 1 set the size is the tag byte, a length varint and the payload's own size,
            // taken from getPayload so a null payload counts as the default Batch.
            i2 = CodedOutputStream.computeMessageSize(1, getPayload());
        }
        return this.memoizedSerializedSize = unknownFields.getSerializedSize() + i2;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField & 1) == 1) {
            // Written in the same order getSerializedSize counts: field 1 first, unknown fields
            // last.
            output.writeMessage(1, getPayload());
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        int done = 0;
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new EventContainer();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new EventContainerBuilder();
            case 5: {
                Visitor visitor = (Visitor) arg0;
                EventContainer eventContainer = (EventContainer) arg1;
                // visitMessage gets both payload references, either of which may be null; no
                // presence flags are passed to it.
                this.payload = visitor.visitMessage(this.payload, eventContainer.payload);
                // Presence is ORed in only for the MergeFromVisitor. Other visitors keep this
                // bitField.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField |= eventContainer.bitField;
                }
                return this;
            }
            case 6: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                while (done == 0) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1, length-delimited. A second occurrence is combined
                            // with the first through a BatchBuilder instead of replacing it.
                            if (tag == 10) {
                                BatchBuilder payloadBuilder;
                                if ((this.bitField & 1) == 1) {
                                    // The builder of the old payload is taken before payload is
                                    // overwritten by the new Batch, so the earlier value is not
                                    // lost.
                                    payloadBuilder = this.payload.toBuilder();
                                } else {
                                    payloadBuilder = null;
                                }
                                Batch batch = input.readMessage(Batch.parser(), registry);
                                this.payload = batch;
                                if (payloadBuilder != null) {
                                    payloadBuilder.mergeFrom(batch);
                                    this.payload = payloadBuilder.buildPartial();
                                }
                                this.bitField = 1 | this.bitField;
                                continue;
                            }
                            // Tags other than 10 go to parseUnknownField. A false result or tag 0
                            // ends the loop.
                            if (parseUnknownField(tag, input)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave as a RuntimeException wrapping an
                        // InvalidProtocolBufferException.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // Any other I/O failure becomes an InvalidProtocolBufferException with the
                        // same message, then is wrapped the same way.
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e2.getMessage());
                        exception.setUnfinishedMessage(this);
                        throw new RuntimeException(exception);
                    }
                }
                break;
            }
            case 7:
                break;
            case 8:
                // Lazily creates one shared parser, guarded by the volatile field and the class
                // lock.
                if (PARSER == null) {
                    synchronized (EventContainer.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only from cases 6 and 7, which break out of the switch.
        return DEFAULT_INSTANCE;
    }

    static {
        // The default instance is frozen once at class load; parseFrom and parser() both start
        // from it.
        EventContainer defaultInstance = new EventContainer();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }
}
