package g2;

/** Stand-in for Google Mobile Ads' initialization-complete listener. */
public interface b_2 {
    void a();
}
