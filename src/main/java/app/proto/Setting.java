/*
 * Holds a key and a value string and an optional enabled boolean, each with a presence bit.
 * Setting.of builds a frozen instance with key and value marked present. dynamicMethod creates,
 * merges and parses instances, and Batch reads its entries and names through parser().
 * getSerializedSize and writeTo emit only the fields whose bits are set, then the unknown fields.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Holds key (field 1, bit 0x1), value (field 2, bit 0x2) and enabled (field 4, bit 0x4). There is
 * no field 3, so tag 24 falls through to parseUnknownField.
 */
public final class Setting extends GeneratedMessageLite<Setting, SettingBuilder> implements MessageLiteOrBuilder {
  static final Setting DEFAULT_INSTANCE;
  private static volatile DefaultInstanceBasedParser<Setting> PARSER;

  /**
   * 0x1 marks key, 0x2 value and 0x4 enabled. Only fields with their bit on are sized and written.
   */
  private int bits;
  private String key;
  private String value;
  private boolean enabled;

  static {
    Setting setting = new Setting();
    DEFAULT_INSTANCE = setting;
    setting.makeImmutable();
  }

  /**
   * key and value start as the empty string on a new instance. Since bits is 0, neither is written
   * until its bit is set.
   */
  private Setting() {
    this.key = "";
    this.value = "";
  }

  /**
   * A setting as the ad server sends it.
   */
  static Setting of(String key, String value) {
    Setting setting = new Setting();
    setting.key = key;
    setting.value = value;
    // 3 is 0x1 | 0x2, marking key and value present so both are written. Bit 0x4 stays clear, so
    // enabled is left out of the output.
    setting.bits = 3;
    setting.makeImmutable();
    return setting;
  }

  public static Parser<Setting> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public final String getKey() {
    return this.key;
  }

  public final String getValue() {
    return this.value;
  }

  /**
   * getEnabled returns false both when the field was never set and when it was set to false. Only
   * this bit tells the two cases apart.
   */
  public final boolean hasEnabled() {
    return (this.bits & 0x00000004) == 0x00000004;
  }

  public final boolean getEnabled() {
    return this.enabled;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
      case 1:
        // new mutable instance
        return new Setting();
      case 2:
        return DEFAULT_INSTANCE;
      case 3:
        // Setting has no repeated fields, so there is no list to freeze here.
        return null;
      case 4:
        // new builder
        return new SettingBuilder();
      case 5:
        // merge the set fields of another message through the visitor
        var visitor = (Visitor) arg0;
        var setting = (Setting) arg1;

        this.key = visitor.visitString(
            (this.bits & 0x00000001) == 0x00000001,
            this.key,
            (setting.bits & 0x00000001) == 0x00000001,
            setting.key
        );

        this.value = visitor.visitString(
            (this.bits & 0x00000002) == 0x00000002,
            this.value,
            (setting.bits & 0x00000002) == 0x00000002,
            setting.value
        );

        this.enabled = visitor.visitBoolean(
            hasEnabled(),
            this.enabled,
            setting.hasEnabled(),
            setting.enabled
        );

        // Under MergeFromVisitor the bits are ORed, so a field set in either message stays set.
        // Any other visitor leaves bits as they were.
        if (visitor == MergeFromVisitor.INSTANCE)
          this.bits |= setting.bits;

        return this;
      case 6:
        // read fields from the input until tag 0 or an unhandled field
        var input = (CodedInputStream) arg0;
        var done = false;

        while (!done) {
          try {
            // 10 and 18 are fields 1 and 2 as length-delimited strings, and 32 = (4 << 3) | 0 is
            // field 4 as a varint.
            var tag = input.readTag();

            if (tag == 0) {
              done = true;
            } else if (tag == 10) {
              // The string is read before the bit is set. If readString throws, key and its bit
              // both stay unchanged.
              this.key = input.readString();
              this.bits |= 0x00000001;
            } else if (tag == 18) {
              this.value = input.readString();
              this.bits |= 0x00000002;
            } else if (tag == 32) {
              this.bits |= 0x00000004;
              this.enabled = input.readBool();
            } else {
              if (!parseUnknownField(tag, input)) {
                done = true;
              }
            }
          } catch (InvalidProtocolBufferException ex) {
            // Both failure paths end as an unchecked RuntimeException around an
            // InvalidProtocolBufferException that carries this partly read message.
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
          // The inner null test stops two threads that both passed the outer test from each
          // creating a parser.
          synchronized (Setting.class) {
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

  @Override
  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;

    // -1 means the size has not been computed yet. Any other value is returned as is, so fields
    // must not change after the first call.
    if (size != -1)
      return size;

    size = 0;

    if ((this.bits & 0x00000001) == 0x00000001) {
      size += CodedOutputStream.computeStringSize(1, this.key);
    }

    if ((this.bits & 0x00000002) == 0x00000002) {
      size += CodedOutputStream.computeStringSize(2, this.value);
    }

    if ((this.bits & 0x00000004) == 0x00000004) {
      // For example, enabled always costs two bytes: one for tag 32 and one for the boolean
      // varint.
      size += CodedOutputStream.computeBoolSize(4, this.enabled);
    }

    this.memoizedSerializedSize = size + unknownFields.getSerializedSize();
    return this.memoizedSerializedSize;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fields are written in order 1, 2, 4, then unknown fields, using the same bit tests as
    // getSerializedSize.
    if ((this.bits & 0x00000001) == 0x00000001) {
      output.writeString(1, this.key);
    }

    if ((this.bits & 0x00000002) == 0x00000002) {
      output.writeString(2, this.value);
    }

    if ((this.bits & 0x00000004) == 0x00000004) {
      output.writeBool(4, this.enabled);
    }

    unknownFields.writeTo(output);
  }
}
