/*
 * Builds Detail messages through protobuf-lite's builder. Each setter or clear method makes sure
 * the builder holds its own writable copy of the message, then hands that copy to a static Detail
 * method that does the actual store. The two read methods look at the same instance without
 * copying. State lives only in the inherited instance field, so successive calls on one builder
 * accumulate into a single message.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for Detail. Every mutator calls copyOnWrite() first, then passes instance to the static
 * Detail method of the same slot; for example, setIntSlot28 calls Detail.setSlot28.
 */
public final class DetailBuilder extends GeneratedMessageLite.Builder<Detail, DetailBuilder> {
    /**
     * Package-private, so only code inside app.proto can create a builder. The superclass
     * constructor takes Detail.defaultInstance as its template, so a new builder starts from that
     * default's contents rather than from any earlier message.
     */
    DetailBuilder() {
        super(Detail.defaultInstance);
    }

    /**
     * String setters do no null check of their own; any handling of null is up to the Detail
     * method.
     */
    public void setStringSlot30(String s) {
        // copyOnWrite() has to run before the write. Once build() has handed instance out, this
        // call swaps in a fresh copy, so later setters cannot change a message that was already
        // built. Calling the Detail method first would write into that built message.
        copyOnWrite();
        // The argument goes straight to Detail.setSlot30 with no checks here. Any validation,
        // presence marking or handling of empty strings happens only in that method.
        Detail.setSlot30(instance, s);
    }

    public void setIntSlot28(int i) {
        copyOnWrite();
        // Ints pass through unchanged; for example, setIntSlot28(-1) hands -1 to Detail.setSlot28.
        // Any range rule belongs to that method.
        Detail.setSlot28(instance, i);
    }

    public void setIntSlot32(int i) {
        copyOnWrite();
        Detail.setSlot32(instance, i);
    }

    public void setLongSlot33(long j) {
        copyOnWrite();
        // Long slots have their own Detail methods, so the full 64-bit value reaches
        // Detail.setSlot33 and is never narrowed to int here.
        Detail.setSlot33(instance, j);
    }

    public void setStringSlot34(String s) {
        copyOnWrite();
        Detail.setSlot34(instance, s);
    }

    public void setIntSlot36(int i) {
        copyOnWrite();
        Detail.setSlot36(instance, i);
    }

    public void setStringSlot37(String s) {
        copyOnWrite();
        Detail.setSlot37(instance, s);
    }

    public void setIntSlot38(int i) {
        copyOnWrite();
        Detail.setSlot38(instance, i);
    }

    public void setLongSlot39(long j) {
        copyOnWrite();
        Detail.setSlot39(instance, j);
    }

    public void setStringSlot40(String s) {
        copyOnWrite();
        Detail.setSlot40(instance, s);
    }

    public void setIntSlot42(int i) {
        copyOnWrite();
        Detail.setSlot42(instance, i);
    }

    public void setLongSlot43(long j) {
        copyOnWrite();
        Detail.setSlot43(instance, j);
    }

    public void setStringSlot44(String s) {
        copyOnWrite();
        Detail.setSlot44(instance, s);
    }

    public void setIntSlot45(int i) {
        copyOnWrite();
        Detail.setSlot45(instance, i);
    }

    public void setLongSlot46(long j) {
        copyOnWrite();
        Detail.setSlot46(instance, j);
    }

    public void setStringSlot47(String s) {
        copyOnWrite();
        Detail.setSlot47(instance, s);
    }

    public void setIntSlot48(int i) {
        copyOnWrite();
        Detail.setSlot48(instance, i);
    }

    public void setLongSlot49(long j) {
        copyOnWrite();
        Detail.setSlot49(instance, j);
    }

    public void setStringSlot50(String s) {
        copyOnWrite();
        Detail.setSlot50(instance, s);
    }

    /**
     * Reads through instance without calling copyOnWrite(), the same as getIntSlot.
     */
    public boolean hasBooleanSlot() {
        return instance.hasBooleanSlot();
    }

    /**
     * Passes only the Detail to Detail.clearSlot31, with no value argument; the other clear methods
     * follow the same pattern.
     */
    public void clearSlot31() {
        copyOnWrite();
        Detail.clearSlot31(instance);
    }

    public void setIntSlot51(int i) {
        copyOnWrite();
        Detail.setSlot51(instance, i);
    }

    public void setStringSlot52(String s) {
        copyOnWrite();
        Detail.setSlot52(instance, s);
    }

    public int getIntSlot() {
        // Like hasBooleanSlot, this reads instance directly. It returns the value as of the latest
        // setter on this builder, including setters called after a build().
        return instance.getIntSlot();
    }

    public void setIntSlot53(int i) {
        copyOnWrite();
        Detail.setSlot53(instance, i);
    }

    public void setStringSlot54(String s) {
        copyOnWrite();
        Detail.setSlot54(instance, s);
    }

    public void clearSlot35() {
        copyOnWrite();
        Detail.clearSlot35(instance);
    }

    public void setIntSlot55(int i) {
        copyOnWrite();
        Detail.setSlot55(instance, i);
    }

    public void setStringSlot56(String s) {
        copyOnWrite();
        Detail.setSlot56(instance, s);
    }

    public void setIntSlot57(int i) {
        copyOnWrite();
        Detail.setSlot57(instance, i);
    }

    public void setStringSlot58(String s) {
        copyOnWrite();
        Detail.setSlot58(instance, s);
    }

    public void setIntSlot59(int i) {
        copyOnWrite();
        Detail.setSlot59(instance, i);
    }

    public void setStringSlot60(String s) {
        copyOnWrite();
        Detail.setSlot60(instance, s);
    }

    /**
     * The setters are not in numeric order. The number in each name, not its position, ties it to
     * its slot. Argument types follow the name: Int, String, Long or Float.
     */
    public void setIntSlot0(int i) {
        copyOnWrite();
        Detail.setSlot0(instance, i);
    }

    public void setStringSlot1(String s) {
        copyOnWrite();
        Detail.setSlot1(instance, s);
    }

    public void setIntSlot3(int i) {
        copyOnWrite();
        Detail.setSlot3(instance, i);
    }

    public void setStringSlot5(String s) {
        copyOnWrite();
        Detail.setSlot5(instance, s);
    }

    public void setIntSlot7(int i) {
        copyOnWrite();
        Detail.setSlot7(instance, i);
    }

    public void setIntSlot9(int i) {
        copyOnWrite();
        Detail.setSlot9(instance, i);
    }

    public void setIntSlot2(int i) {
        copyOnWrite();
        Detail.setSlot2(instance, i);
    }

    public void setStringSlot11(String s) {
        copyOnWrite();
        Detail.setSlot11(instance, s);
    }

    public void setFloatSlot4(float f) {
        copyOnWrite();
        // The float is passed to Detail.setSlot4 as a float, with no widening or rounding in
        // between.
        Detail.setSlot4(instance, f);
    }

    public void setIntSlot12(int i) {
        copyOnWrite();
        Detail.setSlot12(instance, i);
    }

    public void clearSlot13() {
        copyOnWrite();
        // A clear is a write too, so it also goes through copyOnWrite(). Clearing slot 13 after
        // build() leaves that slot untouched in the message already built.
        Detail.clearSlot13(instance);
    }

    public void setStringSlot14(String s) {
        copyOnWrite();
        Detail.setSlot14(instance, s);
    }

    public void setLongSlot8(long j) {
        copyOnWrite();
        Detail.setSlot8(instance, j);
    }

    public void setIntSlot15(int i) {
        copyOnWrite();
        Detail.setSlot15(instance, i);
    }

    public void setIntSlot6(int i) {
        copyOnWrite();
        Detail.setSlot6(instance, i);
    }

    public void setIntSlot17(int i) {
        copyOnWrite();
        Detail.setSlot17(instance, i);
    }

    public void setStringSlot10(String s) {
        copyOnWrite();
        Detail.setSlot10(instance, s);
    }

    public void setIntSlot19(int i) {
        copyOnWrite();
        Detail.setSlot19(instance, i);
    }

    public void setFloatSlot18(float f) {
        copyOnWrite();
        Detail.setSlot18(instance, f);
    }

    public void setIntSlot21(int i) {
        copyOnWrite();
        Detail.setSlot21(instance, i);
    }

    public void setLongSlot22(long j) {
        copyOnWrite();
        Detail.setSlot22(instance, j);
    }

    public void setIntSlot23(int i) {
        copyOnWrite();
        Detail.setSlot23(instance, i);
    }

    public void clearSlot16() {
        copyOnWrite();
        Detail.clearSlot16(instance);
    }

    public void setIntSlot25(int i) {
        copyOnWrite();
        Detail.setSlot25(instance, i);
    }

    public void setStringSlot24(String s) {
        copyOnWrite();
        Detail.setSlot24(instance, s);
    }

    public void setIntSlot26(int i) {
        copyOnWrite();
        Detail.setSlot26(instance, i);
    }

    public void setIntSlot20(int i) {
        copyOnWrite();
        Detail.setSlot20(instance, i);
    }

    public void clearSlot27() {
        copyOnWrite();
        Detail.clearSlot27(instance);
    }

    public void setLongSlot29(long j) {
        copyOnWrite();
        // Setters return void rather than the builder, so calls cannot be chained. Each one must
        // be a separate statement on the same builder reference.
        Detail.setSlot29(instance, j);
    }

}
