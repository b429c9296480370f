package b2;

/** Stand-in for Google Mobile Ads' load error: its code (3 = no fill). */
public final class m_2 {
    private final int code;

    public m_2(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
