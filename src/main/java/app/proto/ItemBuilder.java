package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Each setter calls copyOnWrite() first, then writes one field of instance and sets its presence
 * bit. Item's getSerializedSize() and writeTo() skip any field whose bit is clear. The offer wall
 * ("ow") sends source as kind, bt as code, bo as visible, the analytics name as title, the
 * orientation as level and the ad id as rank; an ad fetch ("ba") sends the ad style as code, the
 * keyword as title and the AdType number as rank.
 */
public final class ItemBuilder extends GeneratedMessageLite.Builder<Item, ItemBuilder> {
  ItemBuilder() {
    super(Item.getDefaultInstance());
  }

  public final void setKind(AdSource value) {
    copyOnWrite();
    Item item = instance;
    // This stores the enum's number, the same form that is read from tag 48.
    item.kind = value.getNumber();
    item.bits |= 0x00000002;
  }

  public final void setVisible(
      boolean value) {
    copyOnWrite();
    Item item = instance;
    item.visible = value;
    item.bits |= 0x00000008;
  }

  public final void setDetail(Detail value) {
    copyOnWrite();
    Item item = instance;
    item.detail = value;
    item.bits |= 0x00000001;
  }

  public final void setCode(int value) {
    copyOnWrite();
    Item item = instance;
    item.code = value;
    item.bits |= 0x00000004;
  }

  public final void setTitle(String value) {
    copyOnWrite();
    Item item = instance;
    // A null title is rejected before anything changes, so title and its bit stay as they were.
    if (value == null)
      throw new NullPointerException();

    item.title = value;
    item.bits |= 0x00000010;
  }

  public final void setLevel(int value) {
    copyOnWrite();
    Item item = instance;
    item.level = value;
    item.bits |= 0x00000020;
  }

  public final void setRank(int value) {
    copyOnWrite();
    Item item = instance;
    item.rank = value;
    item.bits |= 0x00000040;
  }
}
