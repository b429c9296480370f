/*
 * Base for read-only list iterators: subclasses implement only navigation and reads, because add,
 * set and remove are final here and always throw.
 */
package app.consent;

import java.util.ListIterator;

/** A list iterator whose mutators throw UnsupportedOperationException. */
abstract class UnmodifiableListIterator implements ListIterator {

    /**
     * Deprecated makes any call to these mutators draw a compiler warning.
     */
    @Deprecated
    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
