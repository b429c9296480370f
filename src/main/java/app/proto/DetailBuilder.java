package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for Detail. Every mutator calls copyOnWrite() first, then passes instance to the static
 * access method whose number matches the method name; for example, setIntSlot2800 calls
 * access$2800.
 */
public final class DetailBuilder extends GeneratedMessageLite.Builder<Detail, DetailBuilder> {
    private DetailBuilder() {
        super(Detail.defaultInstance);
    }

    // lets Detail create builders although the no-arg constructor is private
    DetailBuilder(int i) {
        this();
    }

    /**
     * String setters do no null check of their own; any handling of null is up to the Detail
     * access method.
     */
    public void setStringSlot3000(String s) {
        copyOnWrite();
        Detail.access$3000(instance, s);
    }

    public void setIntSlot2800(int i) {
        copyOnWrite();
        Detail.access$2800(instance, i);
    }

    public void setIntSlot3200(int i) {
        copyOnWrite();
        Detail.access$3200(instance, i);
    }

    public void setLongSlot3300(long j) {
        copyOnWrite();
        Detail.access$3300(instance, j);
    }

    public void setStringSlot3400(String s) {
        copyOnWrite();
        Detail.access$3400(instance, s);
    }

    public void setIntSlot3600(int i) {
        copyOnWrite();
        Detail.access$3600(instance, i);
    }

    public void setStringSlot3700(String s) {
        copyOnWrite();
        Detail.access$3700(instance, s);
    }

    public void setIntSlot3800(int i) {
        copyOnWrite();
        Detail.access$3800(instance, i);
    }

    public void setLongSlot3900(long j) {
        copyOnWrite();
        Detail.access$3900(instance, j);
    }

    public void setStringSlot4000(String s) {
        copyOnWrite();
        Detail.access$4000(instance, s);
    }

    public void setIntSlot4200(int i) {
        copyOnWrite();
        Detail.access$4200(instance, i);
    }

    public void setLongSlot4300(long j) {
        copyOnWrite();
        Detail.access$4300(instance, j);
    }

    public void setStringSlot4400(String s) {
        copyOnWrite();
        Detail.access$4400(instance, s);
    }

    public void setIntSlot4500(int i) {
        copyOnWrite();
        Detail.access$4500(instance, i);
    }

    public void setLongSlot4600(long j) {
        copyOnWrite();
        Detail.access$4600(instance, j);
    }

    public void setStringSlot4700(String s) {
        copyOnWrite();
        Detail.access$4700(instance, s);
    }

    public void setIntSlot4800(int i) {
        copyOnWrite();
        Detail.access$4800(instance, i);
    }

    public void setLongSlot4900(long j) {
        copyOnWrite();
        Detail.access$4900(instance, j);
    }

    public void setStringSlot5000(String s) {
        copyOnWrite();
        Detail.access$5000(instance, s);
    }

    /**
     * Reads through instance without calling copyOnWrite(), the same as getIntSlot.
     */
    public boolean hasBooleanSlot() {
        return instance.hasBooleanSlot();
    }

    /**
     * Passes only the Detail to access$3100, with no value argument; the other clear methods
     * follow the same pattern.
     */
    public void clearSlot3100() {
        copyOnWrite();
        Detail.access$3100(instance);
    }

    public void setIntSlot5100(int i) {
        copyOnWrite();
        Detail.access$5100(instance, i);
    }

    public void setStringSlot5200(String s) {
        copyOnWrite();
        Detail.access$5200(instance, s);
    }

    public int getIntSlot() {
        return instance.getIntSlot();
    }

    public void setIntSlot5300(int i) {
        copyOnWrite();
        Detail.access$5300(instance, i);
    }

    public void setStringSlot5400(String s) {
        copyOnWrite();
        Detail.access$5400(instance, s);
    }

    public void clearSlot3500() {
        copyOnWrite();
        Detail.access$3500(instance);
    }

    public void setIntSlot5500(int i) {
        copyOnWrite();
        Detail.access$5500(instance, i);
    }

    public void setStringSlot5600(String s) {
        copyOnWrite();
        Detail.access$5600(instance, s);
    }

    public void setIntSlot5700(int i) {
        copyOnWrite();
        Detail.access$5700(instance, i);
    }

    public void setStringSlot5800(String s) {
        copyOnWrite();
        Detail.access$5800(instance, s);
    }

    public void setIntSlot5900(int i) {
        copyOnWrite();
        Detail.access$5900(instance, i);
    }

    public void setStringSlot6000(String s) {
        copyOnWrite();
        Detail.access$6000(instance, s);
    }

    /**
     * The setters are not in numeric order. The number in each name, not its position, ties it to
     * its access method. Argument types follow the name: Int, String, Long or Float.
     */
    public void setIntSlot0(int i) {
        copyOnWrite();
        Detail.access$000(instance, i);
    }

    public void setStringSlot100(String s) {
        copyOnWrite();
        Detail.access$100(instance, s);
    }

    public void setIntSlot300(int i) {
        copyOnWrite();
        Detail.access$300(instance, i);
    }

    public void setStringSlot500(String s) {
        copyOnWrite();
        Detail.access$500(instance, s);
    }

    public void setIntSlot700(int i) {
        copyOnWrite();
        Detail.access$700(instance, i);
    }

    public void setIntSlot900(int i) {
        copyOnWrite();
        Detail.access$900(instance, i);
    }

    public void setIntSlot200(int i) {
        copyOnWrite();
        Detail.access$200(instance, i);
    }

    public void setStringSlot1100(String s) {
        copyOnWrite();
        Detail.access$1100(instance, s);
    }

    public void setFloatSlot400(float f) {
        copyOnWrite();
        Detail.access$400(instance, f);
    }

    public void setIntSlot1200(int i) {
        copyOnWrite();
        Detail.access$1200(instance, i);
    }

    public void clearSlot1300() {
        copyOnWrite();
        Detail.access$1300(instance);
    }

    public void setStringSlot1400(String s) {
        copyOnWrite();
        Detail.access$1400(instance, s);
    }

    public void setLongSlot800(long j) {
        copyOnWrite();
        Detail.access$800(instance, j);
    }

    public void setIntSlot1500(int i) {
        copyOnWrite();
        Detail.access$1500(instance, i);
    }

    public void setIntSlot600(int i) {
        copyOnWrite();
        Detail.access$600(instance, i);
    }

    public void setIntSlot1700(int i) {
        copyOnWrite();
        Detail.access$1700(instance, i);
    }

    public void setStringSlot1000(String s) {
        copyOnWrite();
        Detail.access$1000(instance, s);
    }

    public void setIntSlot1900(int i) {
        copyOnWrite();
        Detail.access$1900(instance, i);
    }

    public void setFloatSlot1800(float f) {
        copyOnWrite();
        Detail.access$1800(instance, f);
    }

    public void setIntSlot2100(int i) {
        copyOnWrite();
        Detail.access$2100(instance, i);
    }

    public void setLongSlot2200(long j) {
        copyOnWrite();
        Detail.access$2200(instance, j);
    }

    public void setIntSlot2300(int i) {
        copyOnWrite();
        Detail.access$2300(instance, i);
    }

    public void clearSlot1600() {
        copyOnWrite();
        Detail.access$1600(instance);
    }

    public void setIntSlot2500(int i) {
        copyOnWrite();
        Detail.access$2500(instance, i);
    }

    public void setStringSlot2400(String s) {
        copyOnWrite();
        Detail.access$2400(instance, s);
    }

    public void setIntSlot2600(int i) {
        copyOnWrite();
        Detail.access$2600(instance, i);
    }

    public void setIntSlot2000(int i) {
        copyOnWrite();
        Detail.access$2000(instance, i);
    }

    public void clearSlot2700() {
        copyOnWrite();
        Detail.access$2700(instance);
    }

    public void setLongSlot2900(long j) {
        copyOnWrite();
        Detail.access$2900(instance, j);
    }

}
