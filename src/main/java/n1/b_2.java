package n1;

import ads.AdId;

/**
 * The ad ids under the names the app uses.
 */
public final class b_2 {
    public static final AdId o = AdId.DEFAULT_INTERSTITIAL;

    private b_2() {
    }
}
