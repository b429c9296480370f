/*
 * Holds an optional Detail message (field 1), an AdSource kind (field 6), int32 code, level and
 * rank (fields 7, 10 and 11), a boolean visible (field 8) and a string title (field 9), each
 * guarded by one bit of bits. dynamicMethod creates instances, merges another Item through a
 * visitor, and parses a CodedInputStream, setting a field's bit as its tag is read.
 * getSerializedSize and writeTo emit a field only when its bit is set, in field-number order,
 * followed by the unknown fields kept from parsing. ItemBuilder writes fields on a copy obtained
 * from newBuilder.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Item extends GeneratedMessageLite<Item, ItemBuilder> implements MessageLiteOrBuilder {
  static final Item DEFAULT_INSTANCE;
  private static volatile DefaultInstanceBasedParser<Item> PARSER;

  /**
   * One presence bit per field: 0x1 detail, 0x2 kind, 0x4 code, 0x8 visible, 0x10 title, 0x20
   * level, 0x40 rank. A field is serialized only when its bit is on, whatever its value.
   */
  int bits;
  Detail detail;
  int kind;
  int code;
  boolean visible;
  String title;
  int level;
  int rank;

  static {
    // Built and frozen once at class load. newBuilder, getDefaultInstance and case 2 of
    // dynamicMethod all hand out this same object.
    Item item = new Item();
    DEFAULT_INSTANCE = item;
    item.makeImmutable();
  }

  /**
   * kind starts at -1 and title at the empty string. With bits at 0, neither is written until a
   * parse, merge or builder call sets its bit.
   */
  private Item() {
    this.kind = -1;
    this.title = "";
  }

  public static ItemBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Item getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
      case 1:
        // new mutable instance
        return new Item();
      case 2:
        return DEFAULT_INSTANCE;
      // Item has no repeated fields, so there is no list to freeze here.
      case 3:
        return null;
      case 4:
        // new builder
        return new ItemBuilder();
      case 5:
        // merge the set fields of another message through the visitor
        var visitor = (Visitor) arg0;
        var item = (Item) arg1;

        // detail is merged through visitMessage without presence bits, unlike the scalar fields
        // below.
        this.detail =
            visitor.visitMessage(
                this.detail,
                item.detail
            );

        this.kind = visitor.visitInt(
            (this.bits & 0x00000002) == 0x00000002,
            this.kind,
            (item.bits & 0x00000002) == 0x00000002,
            item.kind
        );

        this.code = visitor.visitInt(
            (this.bits & 0x00000004) == 0x00000004,
            this.code,
            (item.bits & 0x00000004) == 0x00000004,
            item.code
        );

        this.visible = visitor.visitBoolean(
            (this.bits & 0x00000008) == 0x00000008,
            this.visible,
            (item.bits & 0x00000008) == 0x00000008,
            item.visible
        );

        this.title = visitor.visitString(
            (this.bits & 0x00000010) == 0x00000010,
            this.title,
            (item.bits & 0x00000010) == 0x00000010,
            item.title
        );

        this.level = visitor.visitInt(
            (this.bits & 0x00000020) == 0x00000020,
            this.level,
            (item.bits & 0x00000020) == 0x00000020,
            item.level
        );

        this.rank = visitor.visitInt(
            (this.bits & 0x00000040) == 0x00000040,
            this.rank,
            (item.bits & 0x00000040) == 0x00000040,
            item.rank
        );

        // After a MergeFromVisitor merge, a field counts as set if it was set in either message,
        // because the two bit sets are ORed.
        if (visitor == MergeFromVisitor.INSTANCE)
          this.bits |= item.bits;

        return this;
      case 6:
        // read fields from the input until tag 0 or an unhandled field
        var input = (CodedInputStream) arg0;
        var registry = (ExtensionRegistryLite) arg1;
        var done = false;

        while (!done) {
          try {
            // A tag is (field << 3) | wire type. 10 is field 1 as a message, 48 is field 6 as an
            // enum varint, and 56, 64, 80 and 88 are fields 7, 8, 10 and 11 as varints. 74 = (9 <<
            // 3) | 2 is field 9 as a length-delimited string.
            var tag = input.readTag();

            if (tag == 0) {
              done = true;
            } else if (tag == 10) {
              DetailBuilder builder = null;

              // If detail is already present, a builder is taken from the old value before it is
              // overwritten. The new value is passed to that builder through mergeFrom, and the
              // builder's buildPartial() result is kept instead of the plain read value.
              if ((this.bits & 0x00000001) == 0x00000001) {
                builder = this.detail.toBuilder();
              }

              this.detail
                  = input.readMessage(Detail.parser(), registry);

              if (builder != null) {
                builder.mergeFrom(this.detail);
                this.detail =
                    builder.buildPartial();
              }

              // Bit 0x1 is set only after the read and any merge succeed, so a failed read leaves
              // both detail and its bit as they were.
              this.bits |= 0x00000001;
            } else if (tag == 48) {
              var value = input.readEnum();

              // unknown kinds are kept as unknown fields
              if (AdSource.forNumber(value) == null) {
                mergeVarintField(6, value);
                // continue goes straight back to readTag without setting bit 0x2, so kind keeps
                // its earlier value. On a fresh Item that value is -1, and the number survives
                // only as an unknown varint on field 6.
                continue;
              }
              this.bits |= 0x00000002;
              this.kind = value;
            } else if (tag == 56) {
              this.bits |= 0x00000004;
              this.code = input.readInt32();
            } else if (tag == 64) {
              this.bits |= 0x00000008;
              this.visible = input.readBool();
            } else if (tag == 74) {
              // The string is read before bit 0x10 is set, so a failed read changes neither title
              // nor its bit.
              var value = input.readString();
              this.bits |= 0x00000010;
              this.title = value;
            } else if (tag == 80) {
              this.bits |= 0x00000020;
              this.level = input.readInt32();
            } else if (tag == 88) {
              this.bits |= 0x00000040;
              this.rank = input.readInt32();
            } else {
              // Any other tag goes to parseUnknownField. A false result stops reading.
              if (!parseUnknownField(tag, input)) {
                done = true;
              }
            }
          } catch (InvalidProtocolBufferException ex) {
            // Read failures leave as an unchecked RuntimeException around an
            // InvalidProtocolBufferException that carries this partly filled message.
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
          // The second null test inside the lock keeps two threads that both saw null from each
          // creating a parser.
          synchronized (Item.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }

        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }

    // Cases 6 and 7 end here. A parse leaves its results in this object, and the returned
    // DEFAULT_INSTANCE is not the parsed message.
    return DEFAULT_INSTANCE;
  }

  @Override
  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;

    // -1 marks the size as not yet computed. Because the sum is cached, fields must not change
    // after the first call.
    if (size != -1)
      return size;

    size = 0;

    // A set bit with a null detail is sized as the default Detail. writeTo makes the same
    // substitution, so size and output agree.
    if ((this.bits & 0x00000001) == 0x00000001) {
      size += CodedOutputStream.computeMessageSize(
          1,
          this.detail == null
          ? Detail
            .getDefaultInstance()
          : this.detail
      );
    }

    if ((this.bits & 0x00000002) == 0x00000002) {
      size += CodedOutputStream.computeEnumSize(6, this.kind);
    }

    if ((this.bits & 0x00000004) == 0x00000004) {
      size += CodedOutputStream.computeInt32Size(7, this.code);
    }

    if ((this.bits & 0x00000008) == 0x00000008) {
      size += CodedOutputStream.computeBoolSize(8, this.visible);
    }

    if ((this.bits & 0x00000010) == 0x00000010) {
      size += CodedOutputStream.computeStringSize(9, this.title);
    }

    if ((this.bits & 0x00000020) == 0x00000020) {
      size += CodedOutputStream.computeInt32Size(10, this.level);
    }

    if ((this.bits & 0x00000040) == 0x00000040) {
      size += CodedOutputStream.computeInt32Size(11, this.rank);
    }

    // Unknown fields, including kinds rejected during parsing, are counted after the known ones,
    // matching writeTo, which writes them last.
    this.memoizedSerializedSize = size + unknownFields.getSerializedSize();
    return this.memoizedSerializedSize;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fields go out in order 1, 6, 7, 8, 9, 10, 11. Each bit test mirrors getSerializedSize, so
    // the cached size equals the bytes written.
    if ((this.bits & 0x00000001) == 0x00000001) {
      output.writeMessage(
          1,
          this.detail == null
          ? Detail
            .getDefaultInstance()
          : this.detail
      );
    }

    if ((this.bits & 0x00000002) == 0x00000002) {
      output.writeEnum(6, this.kind);
    }

    if ((this.bits & 0x00000004) == 0x00000004) {
      output.writeInt32(7, this.code);
    }

    if ((this.bits & 0x00000008) == 0x00000008) {
      output.writeBool(8, this.visible);
    }

    if ((this.bits & 0x00000010) == 0x00000010) {
      output.writeString(9, this.title);
    }

    if ((this.bits & 0x00000020) == 0x00000020) {
      output.writeInt32(10, this.level);
    }

    if ((this.bits & 0x00000040) == 0x00000040) {
      output.writeInt32(11, this.rank);
    }

    unknownFields.writeTo(output);
  }
}
