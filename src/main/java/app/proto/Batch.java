package app.proto;

import java.io.IOException;
import java.util.List;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal.ProtobufList;

/**
 * Holds two repeated Setting lists and three optional booleans. The lists are entries (field 1) and
 * names (field 2). The booleans are flag (field 3), active (field 4) and enabled (field 5).
 */
public final class Batch extends GeneratedMessageLite<Batch, BatchBuilder> implements MessageLiteOrBuilder {
  static final Batch DEFAULT_INSTANCE;
  private static volatile DefaultInstanceBasedParser<Batch> PARSER;

  /**
   * Presence bits are 0x1 for flag, 0x2 for active and 0x4 for enabled. The lists have no bit:
   * they are written entry by entry, so an empty list puts nothing on the wire.
   */
  private int bits;
  private ProtobufList<Setting> entries;
  private ProtobufList<Setting> names;
  private boolean flag;
  private boolean active;
  private boolean enabled;

  static {
    Batch batch = new Batch();
    // DEFAULT_INSTANCE is assigned inside the static initializer, so parser() and the parser built
    // in case 8 always start from a non-null instance.
    DEFAULT_INSTANCE = batch;
    batch.makeImmutable();
  }

  private Batch() {
    this.entries = emptyProtobufList();
    this.names = emptyProtobufList();
  }

  /**
   * A batch of settings (key and value entries), as the ad server sends it.
   */
  public static Batch ofSettings(java.util.Map<String, String> settings) {
    Batch batch = new Batch();
    batch.entries = mutableCopy(batch.entries);
    for (java.util.Map.Entry<String, String> setting : settings.entrySet()) {
      batch.entries.add(Setting.of(setting.getKey(), setting.getValue()));
    }
    batch.makeImmutable();
    return batch;
  }

  public static Batch getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<Batch> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public final List<Setting> getEntriesList() {
    return this.entries;
  }

  public final int getEntriesCount() {
    return this.entries.size();
  }

  public final List<Setting> getNamesList() {
    return this.names;
  }

  public final int getNamesCount() {
    return this.names.size();
  }

  public final boolean hasFlag() {
    return (this.bits & 0x00000001) == 0x00000001;
  }

  public final boolean getFlag() {
    return this.flag;
  }

  public final boolean hasActive() {
    return (this.bits & 0x00000002) == 0x00000002;
  }

  public final boolean getActive() {
    return this.active;
  }

  /**
   * There is no hasEnabled here, so an unset enabled reads as false, the same as one set to false.
   * Only bit 0x4 tells the two apart.
   */
  public final boolean getEnabled() {
    return this.enabled;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
      case 1:
        // new mutable instance
        return new Batch();
      case 2:
        return DEFAULT_INSTANCE;
      case 3:
        // freeze the repeated fields
        this.entries.makeImmutable();
        this.names.makeImmutable();

        return null;
      case 4:
        // new builder
        return new BatchBuilder();
      case 5:
        // merge the set fields of another message through the visitor
        var visitor = (Visitor) arg0;
        var batch = (Batch) arg1;

        this.entries = visitor.visitList(this.entries, batch.entries);
        this.names = visitor.visitList(this.names, batch.names);

        this.flag = visitor.visitBoolean(
            hasFlag(),
            this.flag,
            batch.hasFlag(),
            batch.flag
        );

        this.active = visitor.visitBoolean(
            hasActive(),
            this.active,
            batch.hasActive(),
            batch.active
        );

        // Bit 0x4 is tested inline because this class has no has-method for enabled.
        this.enabled = visitor.visitBoolean(
            (this.bits & 0x00000004) == 0x00000004,
            this.enabled,
            (batch.bits & 0x00000004) == 0x00000004,
            batch.enabled
        );

        // Presence bits are combined only for the MergeFromVisitor. Any other visitor leaves bits
        // as they were.
        if (visitor == MergeFromVisitor.INSTANCE)
          this.bits |= batch.bits;

        return this;
      case 6:
        // read fields from the input until tag 0 or an unhandled field
        var input = (CodedInputStream) arg0;
        var registry = (ExtensionRegistryLite) arg1;
        var done = false;

        while (!done) {
          try {
            // A tag is (field << 3) | wire type. 10 = (1 << 3) | 2 and 18 = (2 << 3) | 2 are
            // Setting messages. 24, 32 and 40 are fields 3, 4 and 5 as varints.
            var tag = input.readTag();

            if (tag == 0) {
              done = true;
            } else if (tag == 10) {
              if (!this.entries.isModifiable()) {
                this.entries = mutableCopy(this.entries);
              }

              // Each field 1 record appends one entry, so entries keep arrival order even when
              // spread over many records.
              this.entries.add(
                  input.readMessage(Setting.parser(), registry)
              );
            } else if (tag == 18) {
              if (!this.names.isModifiable()) {
                this.names = mutableCopy(this.names);
              }

              this.names.add(
                  input.readMessage(Setting.parser(), registry)
              );
            } else if (tag == 24) {
              this.bits |= 0x00000001;
              this.flag = input.readBool();
            } else if (tag == 32) {
              this.bits |= 0x00000002;
              this.active = input.readBool();
            } else if (tag == 40) {
              this.bits |= 0x00000004;
              this.enabled = input.readBool();
            } else {
              // Any other tag goes to parseUnknownField. A false result ends reading, the same as
              // tag 0.
              if (!parseUnknownField(tag, input)) {
                done = true;
              }
            }
          } catch (InvalidProtocolBufferException ex) {
            // Both failure paths leave as an unchecked RuntimeException wrapping an
            // InvalidProtocolBufferException that had setUnfinishedMessage(this) applied, so no
            // checked IOException reaches the caller.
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
          synchronized (Batch.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }

        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }

    // Cases 6 and 7 break out of the switch and end here.
    return DEFAULT_INSTANCE;
  }

  @Override
  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;

    // A value other than -1 in memoizedSerializedSize is returned as is, so the size is summed once
    // and then reused.
    if (size != -1)
      return size;

    size = 0;

    for (int i = 0; i < this.entries.size(); i++) {
      size += CodedOutputStream.computeMessageSize(
          1,
          this.entries.get(i)
      );
    }

    for (int i = 0; i < this.names.size(); i++) {
      size += CodedOutputStream.computeMessageSize(
          2,
          this.names.get(i)
      );
    }

    // A boolean adds the same size whatever its value. Only its presence bit decides whether it
    // counts.
    if ((this.bits & 0x00000001) == 0x00000001) {
      size += CodedOutputStream.computeBoolSize(3, this.flag);
    }

    if ((this.bits & 0x00000002) == 0x00000002) {
      size += CodedOutputStream.computeBoolSize(4, this.active);
    }

    if ((this.bits & 0x00000004) == 0x00000004) {
      size += CodedOutputStream.computeBoolSize(5, this.enabled);
    }

    this.memoizedSerializedSize = size + unknownFields.getSerializedSize();
    return this.memoizedSerializedSize;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fields are written in number order, then the unknown fields. These checks must match those
    // in getSerializedSize(), or the size it gives will not equal the bytes written.
    for (int i = 0; i < this.entries.size(); i++) {
      output.writeMessage(1, this.entries.get(i));
    }

    for (int i = 0; i < this.names.size(); i++) {
      output.writeMessage(2, this.names.get(i));
    }

    if ((this.bits & 0x00000001) == 0x00000001) {
      output.writeBool(3, this.flag);
    }

    if ((this.bits & 0x00000002) == 0x00000002) {
      output.writeBool(4, this.active);
    }

    if ((this.bits & 0x00000004) == 0x00000004) {
      output.writeBool(5, this.enabled);
    }

    unknownFields.writeTo(output);
  }
}
