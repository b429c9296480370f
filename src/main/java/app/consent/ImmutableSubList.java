/*
 * View of a contiguous range of a parent ImmutableList: indices are shifted by offset and bounded
 * by length, and no elements are copied. Nested sublists and toArray ranges are resolved against
 * the parent.
 */
package app.consent;

final class ImmutableSubList extends ImmutableList {

    final transient int offset;
    final transient int length;
    final ImmutableList parentList;

    ImmutableSubList(ImmutableList list, int offset, int length) {
        this.parentList = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final Object get(int index) {
        // Checked against the view's length, not the parent's size.
        IndexChecks.checkElementIndex(index, length);
        return parentList.get(index + offset);
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.checkRange(fromIndex, toIndex, length);
        // Builds the nested view on the parent directly, so subList(1, 2) of a view at offset 3
        // becomes parent.subList(4, 5).
        return parentList.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    final int getStartIndex() {
        return parentList.getStartIndex() + offset;
    }

    @Override
    final int getEndIndex() {
        return parentList.getStartIndex() + offset + length;
    }

    @Override
    final Object[] internalArray() {
        return parentList.internalArray();
    }
}
