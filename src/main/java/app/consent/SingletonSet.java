/*
 * An immutable set of one element: its size is always 1, contains and hashCode delegate to the
 * held value, and both iterators walk only that value.
 */
package app.consent;

import java.util.Iterator;

final class SingletonSet extends ImmutableSetBase {
    final transient Object value;

    @Override
    public final String toString() {
        return "[" + value.toString() + "]";
    }

    @Override
    public final boolean contains(final Object object) { return value.equals(object); }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(value);
    }

    /**
     * Writes index 0 only, so the target array needs at least one slot.
     */
    @Override
    final void copyInto(final Object[] dst) {
        dst[0] = value;
    }

    /**
     * The value must be non-null, since toString, contains and hashCode call methods on it.
     */
    SingletonSet(final Object value) {
        this.value = value;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final UnmodifiableListIterator listIterator() {
        return new SingletonIterator(value);
    }
}
