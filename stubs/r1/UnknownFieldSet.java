// Stand-in for protobuf-lite 3.0.x (UnknownFieldSetLite), the runtime that R8 renamed to r1.
package r1;

import java.io.IOException;
import java.util.ArrayList;

/** The fields a message read but does not know, kept as tag and value to be written back. */
public final class UnknownFieldSet {
    static final UnknownFieldSet EMPTY = new UnknownFieldSet();

    static {
        EMPTY.freeze();
    }

    private final ArrayList<Integer> tags = new ArrayList<>();
    // Long for varint and fixed64, Integer for fixed32, byte[] for length-delimited, UnknownFieldSet for groups.
    private final ArrayList<Object> values = new ArrayList<>();
    private boolean modifiable = true;

    static UnknownFieldSet concat(UnknownFieldSet first, UnknownFieldSet second) {
        UnknownFieldSet result = new UnknownFieldSet();
        for (UnknownFieldSet set : new UnknownFieldSet[] {first, second}) {
            result.tags.addAll(set.tags);
            result.values.addAll(set.values);
        }
        return result;
    }

    void freeze() {
        modifiable = false;
    }

    private void store(int tag, Object value) {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
        tags.add(tag);
        values.add(value);
    }

    void addVarint(int field, long value) {
        store(field << 3, value);
    }

    /** Reads the field of this tag into the set; false at an end-group tag. */
    boolean mergeFieldFrom(int tag, y_2 input) throws a1_2 {
        switch (tag & 7) {
            case 0:
                store(tag, input.readRawVarint64());
                return true;
            case 1:
                store(tag, input.readRawFixed(8));
                return true;
            case 2:
                store(tag, input.readRawBytes(input.readLength()));
                return true;
            case 3:
                UnknownFieldSet group = new UnknownFieldSet();
                input.enterGroup();
                for (int t; (t = input.a()) != 0 && group.mergeFieldFrom(t, input); ) {
                }
                input.leaveGroup();
                input.checkLastTagWas((tag & ~7) | 4);
                group.freeze();
                store(tag, group);
                return true;
            case 4:
                return false;
            case 5:
                store(tag, (int) input.readRawFixed(4));
                return true;
            default:
                throw new a1_2("Protocol message tag had invalid wire type.");
        }
    }

    /** The serialized size. */
    public int j() {
        int size = 0;
        for (int k = 0; k < tags.size(); k++) {
            int tag = tags.get(k);
            Object value = values.get(k);
            size += c0.varintSize(tag);
            switch (tag & 7) {
                case 0:
                    size += c0.varintSize64((Long) value);
                    break;
                case 1:
                    size += 8;
                    break;
                case 2:
                    size += c0.varintSize(((byte[]) value).length) + ((byte[]) value).length;
                    break;
                case 3:
                    size += ((UnknownFieldSet) value).j() + c0.varintSize(tag + 1);
                    break;
                default:
                    size += 4;
            }
        }
        return size;
    }

    /** Writes the fields back in the order they were read. */
    public void f(c0 output) throws IOException {
        for (int k = 0; k < tags.size(); k++) {
            int tag = tags.get(k);
            Object value = values.get(k);
            output.writeVarint(tag & 0xFFFFFFFFL);
            switch (tag & 7) {
                case 0:
                    output.writeVarint((Long) value);
                    break;
                case 1:
                    output.writeFixed((Long) value, 8);
                    break;
                case 2:
                    output.writeVarint(((byte[]) value).length);
                    output.writeRawBytes((byte[]) value);
                    break;
                case 3:
                    ((UnknownFieldSet) value).f(output);
                    output.writeVarint((tag + 1) & 0xFFFFFFFFL);
                    break;
                default:
                    output.writeFixed((Integer) value, 4);
            }
        }
    }
}
