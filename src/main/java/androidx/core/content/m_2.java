package androidx.core.content;

/** Index checks of the bundled immutable collections (app.consent.Immutable*). */
public final class m_2 {

    private m_2() {
    }

    /** Element index: 0 <= index < size. */
    public static int b(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return index;
    }

    /** Position index: 0 <= index <= size. */
    public static int c(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return index;
    }

    /** Range: 0 <= start <= end <= size. */
    public static void d(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range " + start + ".." + end + ", size " + size);
        }
    }
}
