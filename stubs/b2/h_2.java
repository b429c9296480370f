package b2;

/** Stand-in for Google Mobile Ads' ad request: carries nothing. */
public final class h_2 {
}
