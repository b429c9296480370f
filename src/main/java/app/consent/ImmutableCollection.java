/*
 * Base for read-only collections. The mutators declared here throw UnsupportedOperationException,
 * and toArray is built on hooks that subclasses override. toArray first tries to copy a range of a
 * shared backing array given by internalArray, getStartIndex and getEndIndex. Failing that, it
 * sizes an array and fills it through copyInto. Spliterators report ordered and immutable and walk
 * the collection through its iterator.
 */
package app.consent;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {

    /**
     * Zero-length prototype for toArray(), so that result has runtime type Object[].
     */
    private static final Object[] EMPTY_ARRAY = {};

    ImmutableCollection() {
    }

    @Deprecated
    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean addAll(Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Overridden by subclasses that can write their elements into a caller's array, as
     * ImmutableList does.
     */
    void copyInto(Object[] dst) {
        throw null;
    }

    int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    int getStartIndex() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean removeAll(Collection oldElements) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean retainAll(Collection elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    /**
     * null means no backing array is shared, so toArray falls back to copyInto.
     */
    Object[] internalArray() {
        return null;
    }

    @Override
    public final Spliterator spliterator() {
        return Spliterators.spliterator(this, Spliterator.ORDERED | Spliterator.IMMUTABLE);
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] other) {
        Objects.requireNonNull(other);
        int size = size();
        if (other.length < size) {
            // Consulted only when the given array is too short; ImmutableSubList, for one, returns
            // its parent's array and its own range.
            Object[] internal = internalArray();
            if (internal != null) {
                // The copy takes the runtime type of other; a sublist at offset 2 with length 3 on
                // a parent starting at 0 copies indices 2 up to 5.
                return Arrays.copyOfRange(
                        internal,
                        getStartIndex(),
                        getEndIndex(),
                        other.getClass());
            }

            if (other.length != 0) {
                other = Arrays.copyOf(other, 0);
            }
            other = Arrays.copyOf(other, size);
        } else if (other.length > size) {
            // A longer array gets null just after the last element, as the Collection contract
            // asks; slots beyond that are left unchanged.
            other[size] = null;
        }
        copyInto(other);
        return other;
    }
}
