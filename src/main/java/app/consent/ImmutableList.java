/*
 * Read-only random-access list built on get and size, which subclasses supply. Equality, hashing,
 * searching and copyInto all loop over get. Iteration goes through ImmutableListIterator. subList
 * returns this, the shared empty list or an ImmutableSubList view. Index-based mutators throw
 * UnsupportedOperationException, like the collection mutators inherited from ImmutableCollection.
 */
package app.consent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {

    /**
     * Zero; used as the first index in loops.
     */
    public static final int START_INDEX;
    /**
     * Shared by every empty list; built once in the static block over ImmutableArrayList.EMPTY.
     */
    private static final UnmodifiableListIterator EMPTY_ITERATOR;

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return equal;
        }
        // Any List holding equal elements in the same order counts as equal, whatever its class.
        if (!(other instanceof List)) {
            equal = false;
            return equal;
        }

        List list = (List) other;
        int length = size();
        if (length != list.size()) {
            equal = false;

        } else {
            // Lists without random access are compared by walking both iterators side by side
            // instead of by indexed get.
            if (!(list instanceof RandomAccess)) {
                UnmodifiableListIterator iterator = listIterator(START_INDEX);
                Iterator otherIterator = list.iterator();
                while (iterator.hasNext()) {
                    if (!otherIterator.hasNext()) {
                        equal = false;
                        return equal;
                    }
                    Object element = iterator.next();
                    Object otherElement = otherIterator.next();

                    // Two elements match when they are the same reference or equal by
                    // element.equals; a null element here matches only a null.
                    boolean differs = (element != otherElement) && (element == null || !element.equals(otherElement));
                    if (differs) {
                        equal = false;
                        return equal;
                    }
                }
                // Elements left in the other iterator mean the other list is longer.
                if (otherIterator.hasNext()) {
                    equal = false;
                }

                return equal;
            }

            // Random-access lists are compared index by index, stopping at the first mismatch.
            for (int i = START_INDEX; i < length; ++i) {
                Object element = get(i);
                Object otherElement = list.get(i);

                boolean differs = (element != otherElement) && (element == null || !element.equals(otherElement));
                if (differs) {
                    equal = false;
                    break;
                }
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        int length = size();

        for (int i = START_INDEX; i < length; i++) {
            // Same 31-based recurrence as List.hashCode; for element hashes 2 and 5 the result is
            // (1*31+2)*31+5 = 1028.
            hash = hash * 31 + get(i).hashCode();
        }
        return hash;
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public final int indexOf(Object target) {
        int index = -1;
        // A null target is never searched for, so contains(null) is false.
        if (target != null) {
            int length = size();

            for (int i = START_INDEX; i < length; i++) {
                if (target.equals(this.get(i))) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    @Override
    public final int lastIndexOf(Object target) {
        int index = -1;
        if (target != null) {
            // Scans from the end so the highest matching index is returned.
            for (int i = size() - 1; i >= START_INDEX; i--) {
                if (target.equals(get(i))) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    @Override
    public final UnmodifiableListIterator listIterator() {
        return listIterator(START_INDEX);
    }

    @Override
    public final UnmodifiableListIterator listIterator(int index) {
        // index may equal size, which places the cursor after the last element.
        IndexChecks.checkPositionIndex(index, this.size());
        if (this.isEmpty()) {
            // Every empty list hands out the one shared empty iterator.
            return EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(this, index);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(START_INDEX);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.checkRange(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // The full range returns this list itself and an empty range the shared empty list;
        // subList(1, 4) on a size-6 list gives a length-3 view at offset 1.
        if (length == size()) {
            return this;
        } else if (length == 0) {
            return ImmutableArrayList.EMPTY;
        } else {
            return new ImmutableSubList(this, fromIndex, length);
        }
    }

    @Override
    void copyInto(Object[] dst) {
        int length = size();
        for (int i = START_INDEX; i < length; i++) {
            // Writes from index 0 of dst; toArray has already made dst at least size long.
            dst[i] = get(i);
        }
    }

    @Deprecated
    @Override
    public final boolean addAll(int index, Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    ImmutableList() {
    }

    static {
        // Must be set before EMPTY_ITERATOR is built, since that iterator is created at this
        // index.
        START_INDEX = 0;
        EMPTY_ITERATOR = new ImmutableListIterator(ImmutableArrayList.EMPTY, START_INDEX);
    }
}
