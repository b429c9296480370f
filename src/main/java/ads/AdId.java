package ads;

import java.io.Serializable;

/**
 * An ad placement id: a number, for banners or for interstitials. Its text form is "b" or "i"
 * followed by the number, as in the XML attribute adid="i2".
 */
public final class AdId implements Serializable {
    public static final AdId DEFAULT_BANNER = new AdId(1, false);
    public static final AdId DEFAULT_INTERSTITIAL = new AdId(2, true);

    private final int id;
    private final boolean interstitial;

    private AdId(int id, boolean interstitial) {
        this.id = id;
        this.interstitial = interstitial;
    }

    /**
     * The id the text names, or null when it names none.
     */
    public static AdId fromString(String text) {
        if (text != null && text.length() > 1 && (text.charAt(0) == 'b' || text.charAt(0) == 'i')) {
            try {
                return new AdId(Integer.parseInt(text.substring(1)), text.charAt(0) == 'i');
            } catch (NumberFormatException e) {
                // not a number
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }

    public boolean isBanner() {
        return !interstitial;
    }

    public boolean isInterstitial() {
        return interstitial;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdId && ((AdId) o).id == id && ((AdId) o).interstitial == interstitial;
    }

    @Override
    public int hashCode() {
        return interstitial ? ~id : id;
    }

    @Override
    public String toString() {
        return (interstitial ? "i" : "b") + id;
    }
}
