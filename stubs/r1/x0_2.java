// Stand-in for protobuf-lite 3.0.x (Internal.IntList), the runtime that R8 renamed to r1.
package r1;

import java.util.Arrays;

/** A list of ints that can be frozen. */
public final class x0_2 {
    static final x0_2 EMPTY = new x0_2(new int[0], 0);

    static {
        EMPTY.h();
    }

    private int[] values;
    private int size;
    private boolean modifiable = true;

    x0_2(int[] values, int size) {
        this.values = values;
        this.size = size;
    }

    public boolean e() {
        return modifiable;
    }

    public void h() {
        modifiable = false;
    }

    /** Appends a value. */
    public void m(int value) {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2 + 4);
        }
        values[size++] = value;
    }

    /** The value at an index. */
    public int i(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        return values[index];
    }

    public int size() {
        return size;
    }

    x0_2 copy() {
        return new x0_2(Arrays.copyOf(values, size * 2 + 4), size);
    }
}
