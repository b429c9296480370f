/*
 * A fixed list that wraps the given array without copying it. getStartIndex and getEndIndex expose
 * the whole array, 0 to length, as the list's range.
 */
package app.consent;

/** An immutable list over an array. */
final class ImmutableArrayList extends ImmutableList {

    /**
     * A single shared instance serves as the empty list.
     */
    static final ImmutableList EMPTY = new ImmutableArrayList(new Object[0]);

    private final transient Object[] array;

    ImmutableArrayList(Object[] array) {
        this.array = array;
    }

    @Override
    public final int size() {
        return array.length;
    }

    @Override
    public final Object get(int index) {
        // Throws IndexOutOfBoundsException, naming the index and size, for any index outside 0 to
        // length minus 1.
        IndexChecks.checkElementIndex(index, array.length);
        return array[index];
    }

    @Override
    final Object[] internalArray() {
        return array;
    }

    @Override
    final int getStartIndex() {
        return 0;
    }

    @Override
    final int getEndIndex() {
        return array.length;
    }

    @Override
    final void copyInto(Object[] dst) {
        // dst must hold at least length elements. Copying starts at position 0 of both arrays.
        System.arraycopy(array, 0, dst, 0, array.length);
    }
}
