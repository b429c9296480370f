// Stand-in for protobuf-lite 3.0.x (Internal.ProtobufList), the runtime that R8 renamed to r1.
package r1;

import java.util.AbstractList;
import java.util.ArrayList;

/** A list of messages or strings that can be frozen. */
public final class y0_2<E> extends AbstractList<E> {
    static final y0_2<Object> EMPTY = new y0_2<>(new ArrayList<>());

    static {
        EMPTY.h();
    }

    private final ArrayList<E> items;
    private boolean modifiable = true;

    y0_2(ArrayList<E> items) {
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
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, E element) {
        check();
        items.add(index, element);
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        check();
        return items.set(index, element);
    }

    @Override
    public E remove(int index) {
        check();
        modCount++;
        return items.remove(index);
    }
}
