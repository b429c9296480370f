// Stand-in for protobuf-lite 3.0.x (GeneratedMessageLite.MergeFromVisitor), the runtime that R8 renamed to r1.
package r1;

/** Merges another message into this one: set scalars win, messages merge, lists append. */
public final class q0_2 implements s0_2 {
    public static final s0_2 a = new q0_2();

    private q0_2() {
    }

    @Override
    public boolean e(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
        return otherPresent ? other : mine;
    }

    @Override
    public int n(int mine, int other, boolean minePresent, boolean otherPresent) {
        return otherPresent ? other : mine;
    }

    @Override
    public long j(boolean minePresent, long mine, boolean otherPresent, long other) {
        return otherPresent ? other : mine;
    }

    @Override
    public double g(boolean minePresent, double mine, boolean otherPresent, double other) {
        return otherPresent ? other : mine;
    }

    @Override
    public String m(boolean minePresent, String mine, boolean otherPresent, String other) {
        return otherPresent ? other : mine;
    }

    @Override
    public f1_2 h(f1_2 mine, f1_2 other) {
        if (mine != null && other != null) {
            return ((t0_2) mine).toBuilder().j((t0_2) other).build();
        }
        return mine != null ? mine : other;
    }

    @Override
    public y0_2 d(y0_2 mine, y0_2 other) {
        if (other.size() > 0) {
            if (!mine.e()) {
                mine = t0_2.r(mine);
            }
            mine.addAll(other);
        }
        return mine.size() > 0 ? mine : other;
    }

    @Override
    public x0_2 i(x0_2 mine, x0_2 other) {
        if (other.size() > 0) {
            if (!mine.e()) {
                mine = t0_2.q(mine);
            }
            for (int k = 0; k < other.size(); k++) {
                mine.m(other.i(k));
            }
        }
        return mine.size() > 0 ? mine : other;
    }

    @Override
    public Object b(boolean sameCase, Object mine, Object other) {
        return sameCase ? h((f1_2) mine, (f1_2) other) : other;
    }

    @Override
    public void a(boolean set) {
    }
}
