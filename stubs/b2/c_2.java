package b2;

/**
 * Stand-in for Google Mobile Ads' ad listener: e(error) = failed to load, h() = loaded; the rest
 * are the other ad events, empty by default.
 */
public abstract class c_2 {
    public void d() {
    }

    public void e(m_2 error) {
    }

    public void h() {
    }

    public void i() {
    }

    public void o() {
    }
}
