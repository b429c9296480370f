package b2;

/** Stand-in for Google Mobile Ads' ad request builder. */
public class g_2 {
    public h_2 c() {
        return new h_2();
    }
}
