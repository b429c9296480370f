// Stand-in for protobuf-lite 3.0.x (GeneratedMessageLite.Visitor), the runtime that R8 renamed to r1.
package r1;

/** Visits each field of two messages of one type; the flags tell whether a field is set. */
public interface s0_2 {
    boolean e(boolean minePresent, boolean mine, boolean otherPresent, boolean other);

    int n(int mine, int other, boolean minePresent, boolean otherPresent);

    long j(boolean minePresent, long mine, boolean otherPresent, long other);

    double g(boolean minePresent, double mine, boolean otherPresent, double other);

    String m(boolean minePresent, String mine, boolean otherPresent, String other);

    f1_2 h(f1_2 mine, f1_2 other);

    y0_2 d(y0_2 mine, y0_2 other);

    x0_2 i(x0_2 mine, x0_2 other);

    Object b(boolean sameCase, Object mine, Object other);

    void a(boolean set);
}
