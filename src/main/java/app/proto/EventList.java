/*
 * Holds a repeated list of UserEvent messages as field 1, with no presence bits: an empty list
 * means no events. Parsing appends one element per field-1 entry, first swapping in a modifiable
 * copy when the list cannot be changed. Case 3 of dynamicMethod freezes the list once the message
 * is made immutable. getSerializedSize and writeTo walk the list in the same order, each element
 * becoming its own tagged, length-delimited entry.
 */
package app.proto;

import java.io.IOException;
import java.util.List;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal.ProtobufList;

public final class EventList extends GeneratedMessageLite<EventList, EventListBuilder> implements MessageLiteOrBuilder {
    static final EventList DEFAULT_INSTANCE;
    private static volatile DefaultInstanceBasedParser<EventList> PARSER;
    /**
     * Starts as the shared empty list, which is not modifiable, so the parse loop copies it before
     * the first add.
     */
    private ProtobufList<UserEvent> events = emptyProtobufList();

    private EventList() {
    }

    public static EventList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public final List<UserEvent> getEventsList() {
        // Hands out the backing list itself; after case 3 has run, attempts to change it are
        // rejected.
        return this.events;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each element counts as its own field-1 entry, in the same order writeTo writes them. With
        // no events the size is only that of the unknown fields.
        for (int i = 0; i < this.events.size(); i++) {
            // Each entry costs tag, length varint and body: an event of 5 bytes adds 1 + 1 + 5 =
            // 7.
            size += CodedOutputStream.computeMessageSize(1, this.events.get(i));
        }
        return this.memoizedSerializedSize = unknownFields.getSerializedSize() + size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < this.events.size(); i++) {
            output.writeMessage(1, this.events.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        int done = 0;
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new EventList();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Freezes events in place, so later adds through any holder of the list fail.
                this.events.makeImmutable();
                return null;
            case 4:
                return new EventListBuilder();
            case 5: {
                Visitor visitor = (Visitor) arg0;
                // With no bitField in this message, the list is the only thing visited and nothing
                // is ORed in afterwards.
                this.events = visitor.visitList(this.events, ((EventList) arg1).events);
                return this;
            }
            case 6: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                while (done == 0) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // When the list is not modifiable, events is first replaced by a
                                // mutable copy, and the add then goes to that copy.
                                if (!this.events.isModifiable()) {
                                    this.events = mutableCopy(this.events);
                                }
                                // Every field-1 entry becomes a new element, so repeated tags keep
                                // all events in wire order rather than merging them.
                                this.events.add(input.readMessage(UserEvent.parser(), registry));
                                continue;
                            }
                            // Unknown tags go to parseUnknownField. A false result ends parsing.
                            if (parseUnknownField(tag, input)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException e2) {
                        e2.setUnfinishedMessage(this);
                        throw new RuntimeException(e2);
                    } catch (IOException e3) {
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e3.getMessage());
                        // I/O failures are converted to InvalidProtocolBufferException so every
                        // parse error leaves in the same wrapped form.
                        exception.setUnfinishedMessage(this);
                        throw new RuntimeException(exception);
                    }
                }
                break;
            }
            case 7:
                break;
            case 8:
                // The volatile field and the second check under the lock create a single parser.
                if (PARSER == null) {
                    synchronized (EventList.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only after cases 6 and 7.
        return DEFAULT_INSTANCE;
    }

    static {
        // Frozen at class load; parseFrom starts from this instance.
        EventList defaultInstance = new EventList();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }
}
