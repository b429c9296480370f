package app.proto;

/**
 * Builder for Detail. Every mutator calls k() first, then passes l cast to Detail to the static
 * access method whose number matches the method name; for example, setIntSlot2800 calls
 * access$2800.
 */
public final class DetailBuilder extends r1.j0_2 {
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
        k();
        Detail.access$3000((Detail) l, s);
    }

    public void setIntSlot2800(int i) {
        k();
        Detail.access$2800((Detail) l, i);
    }

    public void setIntSlot3200(int i) {
        k();
        Detail.access$3200((Detail) l, i);
    }

    public void setLongSlot3300(long j) {
        k();
        Detail.access$3300((Detail) l, j);
    }

    public void setStringSlot3400(String s) {
        k();
        Detail.access$3400((Detail) l, s);
    }

    public void setIntSlot3600(int i) {
        k();
        Detail.access$3600((Detail) l, i);
    }

    public void setStringSlot3700(String s) {
        k();
        Detail.access$3700((Detail) l, s);
    }

    public void setIntSlot3800(int i) {
        k();
        Detail.access$3800((Detail) l, i);
    }

    public void setLongSlot3900(long j) {
        k();
        Detail.access$3900((Detail) l, j);
    }

    public void setStringSlot4000(String s) {
        k();
        Detail.access$4000((Detail) l, s);
    }

    public void setIntSlot4200(int i) {
        k();
        Detail.access$4200((Detail) l, i);
    }

    public void setLongSlot4300(long j) {
        k();
        Detail.access$4300((Detail) l, j);
    }

    public void setStringSlot4400(String s) {
        k();
        Detail.access$4400((Detail) l, s);
    }

    public void setIntSlot4500(int i) {
        k();
        Detail.access$4500((Detail) l, i);
    }

    public void setLongSlot4600(long j) {
        k();
        Detail.access$4600((Detail) l, j);
    }

    public void setStringSlot4700(String s) {
        k();
        Detail.access$4700((Detail) l, s);
    }

    public void setIntSlot4800(int i) {
        k();
        Detail.access$4800((Detail) l, i);
    }

    public void setLongSlot4900(long j) {
        k();
        Detail.access$4900((Detail) l, j);
    }

    public void setStringSlot5000(String s) {
        k();
        Detail.access$5000((Detail) l, s);
    }

    /**
     * Reads through l without calling k(), the same as getIntSlot.
     */
    public boolean hasBooleanSlot() {
        return ((Detail) l).hasBooleanSlot();
    }

    /**
     * Passes only the Detail to access$3100, with no value argument; the other clear methods
     * follow the same pattern.
     */
    public void clearSlot3100() {
        k();
        Detail.access$3100((Detail) l);
    }

    public void setIntSlot5100(int i) {
        k();
        Detail.access$5100((Detail) l, i);
    }

    public void setStringSlot5200(String s) {
        k();
        Detail.access$5200((Detail) l, s);
    }

    public int getIntSlot() {
        return ((Detail) l).getIntSlot();
    }

    public void setIntSlot5300(int i) {
        k();
        Detail.access$5300((Detail) l, i);
    }

    public void setStringSlot5400(String s) {
        k();
        Detail.access$5400((Detail) l, s);
    }

    public void clearSlot3500() {
        k();
        Detail.access$3500((Detail) l);
    }

    public void setIntSlot5500(int i) {
        k();
        Detail.access$5500((Detail) l, i);
    }

    public void setStringSlot5600(String s) {
        k();
        Detail.access$5600((Detail) l, s);
    }

    public void setIntSlot5700(int i) {
        k();
        Detail.access$5700((Detail) l, i);
    }

    public void setStringSlot5800(String s) {
        k();
        Detail.access$5800((Detail) l, s);
    }

    public void setIntSlot5900(int i) {
        k();
        Detail.access$5900((Detail) l, i);
    }

    public void setStringSlot6000(String s) {
        k();
        Detail.access$6000((Detail) l, s);
    }


    /**
     * The setters are not in numeric order. The number in each name, not its position, ties it to
     * its access method. Argument types follow the name: Int, String, Long or Float.
     */
    public void setIntSlot0(int i) {
        k();
        Detail.access$000((Detail) l, i);
    }

    public void setStringSlot100(String s) {
        k();
        Detail.access$100((Detail) l, s);
    }

    public void setIntSlot300(int i) {
        k();
        Detail.access$300((Detail) l, i);
    }

    public void setStringSlot500(String s) {
        k();
        Detail.access$500((Detail) l, s);
    }

    public void setIntSlot700(int i) {
        k();
        Detail.access$700((Detail) l, i);
    }

    public void setIntSlot900(int i) {
        k();
        Detail.access$900((Detail) l, i);
    }

    public void setIntSlot200(int i) {
        k();
        Detail.access$200((Detail) l, i);
    }

    public void setStringSlot1100(String s) {
        k();
        Detail.access$1100((Detail) l, s);
    }

    public void setFloatSlot400(float f) {
        k();
        Detail.access$400((Detail) l, f);
    }

    public void setIntSlot1200(int i) {
        k();
        Detail.access$1200((Detail) l, i);
    }

    public void clearSlot1300() {
        k();
        Detail.access$1300((Detail) l);
    }

    public void setStringSlot1400(String s) {
        k();
        Detail.access$1400((Detail) l, s);
    }

    public void setLongSlot800(long j) {
        k();
        Detail.access$800((Detail) l, j);
    }

    public void setIntSlot1500(int i) {
        k();
        Detail.access$1500((Detail) l, i);
    }

    public void setIntSlot600(int i) {
        k();
        Detail.access$600((Detail) l, i);
    }

    public void setIntSlot1700(int i) {
        k();
        Detail.access$1700((Detail) l, i);
    }

    public void setStringSlot1000(String s) {
        k();
        Detail.access$1000((Detail) l, s);
    }

    public void setIntSlot1900(int i) {
        k();
        Detail.access$1900((Detail) l, i);
    }

    public void setFloatSlot1800(float f) {
        k();
        Detail.access$1800((Detail) l, f);
    }

    public void setIntSlot2100(int i) {
        k();
        Detail.access$2100((Detail) l, i);
    }

    public void setLongSlot2200(long j) {
        k();
        Detail.access$2200((Detail) l, j);
    }

    public void setIntSlot2300(int i) {
        k();
        Detail.access$2300((Detail) l, i);
    }

    public void clearSlot1600() {
        k();
        Detail.access$1600((Detail) l);
    }

    public void setIntSlot2500(int i) {
        k();
        Detail.access$2500((Detail) l, i);
    }

    public void setStringSlot2400(String s) {
        k();
        Detail.access$2400((Detail) l, s);
    }

    public void setIntSlot2600(int i) {
        k();
        Detail.access$2600((Detail) l, i);
    }

    public void setIntSlot2000(int i) {
        k();
        Detail.access$2000((Detail) l, i);
    }

    public void clearSlot2700() {
        k();
        Detail.access$2700((Detail) l);
    }

    public void setLongSlot2900(long j) {
        k();
        Detail.access$2900((Detail) l, j);
    }

}
