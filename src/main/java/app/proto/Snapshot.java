/*
 * Holds a Detail header (field 1), a compact flag (field 2), repeated Range sections (field 3), a
 * ready flag (field 4) and repeated Sample tags (field 5). parseFrom reads a whole message from a
 * file stream. SnapshotBuilder adds entries through ensureSectionsIsMutable and
 * ensureTagsIsMutable. dynamicMethod creates, freezes, merges and parses instances.
 * getSerializedSize and writeTo emit header, compact and ready only when their bits are set, and
 * emit each list element in field order, so empty lists add nothing.
 */
package app.proto;

import java.io.FileInputStream;
import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal.ProtobufList;

public final class Snapshot extends GeneratedMessageLite<Snapshot, SnapshotBuilder> implements MessageLiteOrBuilder {
  static final Snapshot DEFAULT_INSTANCE;
  private static volatile DefaultInstanceBasedParser<Snapshot> PARSER;
  private boolean compact;
  ProtobufList<Range> sections;
  boolean ready;
  ProtobufList<Sample> tags;
  /**
   * Presence bits: 0x1 header, 0x2 compact, 0x4 ready. sections and tags have no bit, and their
   * size alone decides what is written.
   */
  int bits;
  Detail header;

  static {
    Snapshot snapshot = new Snapshot();
    DEFAULT_INSTANCE = snapshot;
    snapshot.makeImmutable();
  }

  private Snapshot() {
    this.sections = emptyProtobufList();
    this.tags = emptyProtobufList();
  }

  /**
   * A list that is the shared empty list, or one frozen by case 3, is not modifiable. It is
   * replaced by a modifiable copy before anything is added, and later adds reuse that copy.
   * ensureTagsIsMutable does the same for tags.
   */
  void ensureSectionsIsMutable() {
    if (!this.sections.isModifiable()) {
      this.sections = mutableCopy(this.sections);
    }
  }

  void ensureTagsIsMutable() {
    if (!this.tags.isModifiable()) {
      this.tags = mutableCopy(this.tags);
    }
  }

  /**
   * Parses a whole message by passing the default instance and the stream to
   * GeneratedMessageLite.parseFrom.
   */
  public static Snapshot parseFrom(FileInputStream stream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE,
        stream
    );
  }

  public static SnapshotBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;

    if (size != -1)
      return size;

    size = 0;

    if ((this.bits & 0x00000001) == 0x00000001) {
      // A null header with bit 0x1 set is sized as the default Detail, matching the substitution
      // in writeTo.
      size += CodedOutputStream.computeMessageSize(
          1,
          this.header == null
          ? Detail
            .getDefaultInstance()
          : this.header
      );
    }

    if ((this.bits & 0x00000002) == 0x00000002) {
      size += CodedOutputStream.computeBoolSize(2, this.compact);
    }

    // Each section adds its tag, its length prefix and its own serialized size through
    // computeMessageSize.
    for (int i = 0; i < this.sections.size(); i++) {
      size += CodedOutputStream.computeMessageSize(
          3,
          this.sections.get(i)
      );
    }

    if ((this.bits & 0x00000004) == 0x00000004) {
      size += CodedOutputStream.computeBoolSize(4, this.ready);
    }

    for (int i = 0; i < this.tags.size(); i++) {
      size += CodedOutputStream.computeMessageSize(
          5,
          this.tags.get(i)
      );
    }

    // Unknown fields kept from parsing are counted last, as writeTo writes them last.
    this.memoizedSerializedSize = size + unknownFields.getSerializedSize();
    return this.memoizedSerializedSize;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    if ((this.bits & 0x00000001) == 0x00000001) {
      output.writeMessage(
          1,
          this.header == null
          ? Detail
            .getDefaultInstance()
          : this.header
      );
    }

    if ((this.bits & 0x00000002) == 0x00000002) {
      output.writeBool(2, this.compact);
    }

    // Output follows field order 1 to 5, with the repeated fields placed between the booleans.
    // getSerializedSize must test the same bits and lists for its size to match.
    for (int i = 0; i < this.sections.size(); i++) {
      output.writeMessage(3, this.sections.get(i));
    }

    if ((this.bits & 0x00000004) == 0x00000004) {
      output.writeBool(4, this.ready);
    }

    for (int i = 0; i < this.tags.size(); i++) {
      output.writeMessage(5, this.tags.get(i));
    }

    unknownFields.writeTo(output);
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method, Object arg0, Object arg1) {
    switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
      case 1:
        // new mutable instance
        return new Snapshot();
      case 2:
        return DEFAULT_INSTANCE;
      // Freezing both lists stops adds through the lists of a built or parsed message. A later add
      // first goes through a mutable copy.
      case 3:
        // freeze the repeated fields
        this.sections.makeImmutable();
        this.tags.makeImmutable();
        return null;
      case 4:
        // new builder
        return new SnapshotBuilder();
      case 5:
        // merge the set fields of another message through the visitor
        var visitor = (Visitor) arg0;
        var snapshot = (Snapshot) arg1;

        // header is merged through visitMessage without reading bit 0x1, unlike compact and ready,
        // which pass their bits to visitBoolean.
        this.header =
            visitor.visitMessage(
                this.header,
                snapshot.header
            );

        this.compact = visitor.visitBoolean(
            (this.bits & 0x00000002) == 0x00000002,
            this.compact,
            (snapshot.bits & 0x00000002) == 0x00000002,
            snapshot.compact
        );

        // Lists are handed to visitList whole. Unlike the booleans, they have no presence bits to
        // pass.
        this.sections = visitor.visitList(
            this.sections,
            snapshot.sections
        );

        this.ready = visitor.visitBoolean(
            (this.bits & 0x00000004) == 0x00000004,
            this.ready,
            (snapshot.bits & 0x00000004) == 0x00000004,
            snapshot.ready
        );

        this.tags = visitor.visitList(
            this.tags,
            snapshot.tags
        );

        // Presence bits are combined only for the MergeFromVisitor.
        if (visitor == MergeFromVisitor.INSTANCE)
          this.bits |= snapshot.bits;

        return this;
      case 6:
        // read fields from the input until tag 0 or an unhandled field
        var input = (CodedInputStream) arg0;
        var registry = (ExtensionRegistryLite) arg1;
        var done = false;

        while (!done) {
          try {
            // Tags: 10 = (1 << 3) | 2 is the header message, 16 is compact as a varint, 26 is a
            // Range section, 32 is ready as a varint, and 42 = (5 << 3) | 2 is a Sample tag.
            var tag = input.readTag();

            if (tag == 0) {
              done = true;
            } else if (tag == 10) {
              DetailBuilder builder = null;

              // This works as in Item. An existing header yields a builder before being
              // overwritten, and that builder's buildPartial() result is kept.
              if ((this.bits & 0x00000001) == 0x00000001) {
                builder = this.header.toBuilder();
              }

              this.header
                  = input.readMessage(
                      Detail.parser(),
                      registry
                  );

              if (builder != null) {
                builder.mergeFrom(this.header);
                this.header =
                    builder.buildPartial();
              }

              this.bits |= 0x00000001;
            } else if (tag == 16) {
              this.bits |= 0x00000002;
              this.compact = input.readBool();
            } else if (tag == 26) {
              // The list may still be the shared empty list or a frozen one, so it is copied
              // before the first add in this parse.
              if (!this.sections.isModifiable()) {
                this.sections = mutableCopy(this.sections);
              }

              this.sections.add(
                  input.readMessage(
                      Range.parser(),
                      registry
                  )
              );
            } else if (tag == 32) {
              this.bits |= 0x00000004;
              this.ready = input.readBool();
            } else if (tag == 42) {
              if (!this.tags.isModifiable()) {
                this.tags = mutableCopy(this.tags);
              }

              this.tags.add(
                  input.readMessage(
                      Sample.parser(),
                      registry
                  )
              );
            } else {
              // Any other tag goes to parseUnknownField, and a false result stops reading, the
              // same as tag 0.
              if (!parseUnknownField(tag, input)) {
                done = true;
              }
            }
          } catch (InvalidProtocolBufferException ex) {
            // Both failure paths surface as an unchecked RuntimeException wrapping an
            // InvalidProtocolBufferException that had setUnfinishedMessage(this) applied.
            ex.setUnfinishedMessage(this);
            throw new RuntimeException(ex);
          } catch (IOException ex) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ex.getMessage());
            wrapped.setUnfinishedMessage(this);
            throw new RuntimeException(wrapped);
          }
        }
        break;
      case 7:
        break;
      case 8:
        // parser, created on first use
        if (PARSER == null) {
          // PARSER is volatile so a thread that skips this lock still sees a fully built parser.
          synchronized (Snapshot.class) {
            // The inner test stops two threads that both saw null from each creating a parser.
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }

        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }

    // Cases 6 and 7 end here. Parsed values stay in this object, not in the returned
    // DEFAULT_INSTANCE.
    return DEFAULT_INSTANCE;
  }

  /**
   * This returns false both when ready was never set and when it was read as false. Bit 0x4
   * distinguishes the two cases.
   */
  public final boolean getReady() {
    return this.ready;
  }
}
