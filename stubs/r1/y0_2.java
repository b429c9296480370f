// Stand-in for protobuf-lite 3.0.x (Internal.ProtobufList), the runtime that R8 renamed to r1.
package r1;

import java.util.AbstractList;
import java.util.ArrayList;

/** A list of messages or strings that can be frozen. */
public final class y0_2 extends AbstractList<Object> {
    static final y0_2 EMPTY = new y0_2(new ArrayList<>());

    static {
        EMPTY.h();
    }

    private final ArrayList<Object> items;
    private boolean modifiable = true;

    y0_2(ArrayList<Object> items) {
        this.items = items;
    }

    /** Whether the list may still be changed. */
    public boolean e() {
        return modifiable;
    }

    /** Freezes the list. */
    public void h() {
        modifiable = false;
    }

    private void check() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, Object element) {
        check();
        items.add(index, element);
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        check();
        return items.set(index, element);
    }

    @Override
    public Object remove(int index) {
        check();
        modCount++;
        return items.remove(index);
    }
}
