package androidx.appcompat.app;

import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public final class m0 {

    private m0() {
    }

    /** The spliterator of an immutable, ordered collection. */
    public static Spliterator b(Collection collection) {
        return Spliterators.spliterator(collection, Spliterator.ORDERED | Spliterator.IMMUTABLE);
    }
}
