/*
 * A list iterator over one value, using a single done flag as its cursor: false means before the
 * element, true means after it. next sets the flag and previous clears it. Each throws
 * NoSuchElementException when it would move past an end.
 */
package app.consent;

import java.util.NoSuchElementException;

/** Iterates over one element. */
final class SingletonIterator extends UnmodifiableListIterator {

    private final Object value;
    private boolean done;

    SingletonIterator(Object value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !done;
    }

    @Override
    public final Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return value;
    }

    @Override
    public final boolean hasPrevious() {
        return done;
    }

    @Override
    public final Object previous() {
        if (!done) {
            throw new NoSuchElementException();
        }
        done = false;
        return value;
    }

    @Override
    public final int nextIndex() {
        // Example: a fresh iterator gives nextIndex 0 and previousIndex -1; after next they become
        // 1 and 0.
        return done ? 1 : 0;
    }

    @Override
    public final int previousIndex() {
        return done ? 0 : -1;
    }
}
