/*
 * Bidirectional cursor over an ImmutableList that reads elements through get. The size is captured
 * once at construction and bounds hasNext, and index always names the element next would return.
 */
package app.consent;

import java.util.NoSuchElementException;

final class ImmutableListIterator extends UnmodifiableListIterator {
    private final int size;
    private final ImmutableList list;
    private int index;

    ImmutableListIterator(ImmutableList list, int index) {
        // Read once; the list cannot change, so the bound stays valid.
        this.size = list.size();
        IndexChecks.checkPositionIndex(index, this.size);
        this.index = index;
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment: returns the element at index, then moves past it.
        return list.get(index++);
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement: steps back first, so next followed by previous returns the same element.
        return list.get(--index);
    }

    @Override
    public final int previousIndex() {
        return index - 1;
    }
}
