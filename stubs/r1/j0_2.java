// Stand-in for protobuf-lite 3.0.x (GeneratedMessageLite.Builder), the runtime that R8 renamed to r1.
package r1;

/** Edits a copy of a message; the copy is taken again before the first edit after build(). */
public abstract class j0_2 {
    private final t0_2 defaultInstance;
    /** The message being built. */
    protected t0_2 l;
    private boolean isBuilt;

    protected j0_2(t0_2 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.l = (t0_2) defaultInstance.k(r0_2.NEW_MUTABLE_INSTANCE, null, null);
    }

    /** Copies the message before an edit if it was already built. */
    protected void k() {
        if (isBuilt) {
            t0_2 copy = (t0_2) defaultInstance.k(r0_2.NEW_MUTABLE_INSTANCE, null, null);
            copy.mergeFrom(l);
            l = copy;
            isBuilt = false;
        }
    }

    /** Merges the set fields of a message of the same type. */
    public j0_2 j(t0_2 other) {
        k();
        l.mergeFrom(other);
        return this;
    }

    /** Freezes and returns the message. */
    public t0_2 l() {
        if (!isBuilt) {
            l.x();
            isBuilt = true;
        }
        return l;
    }

    public t0_2 build() {
        return l();
    }
}
