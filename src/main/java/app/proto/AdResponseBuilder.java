package app.proto;

import r1.j0_2;
import r1.t0_2;

/**
 * Builds the ad server's answer; the ad server (a stand-in here) is the one that sends it.
 */
public final class AdResponseBuilder extends j0_2 {
    private AdResponseBuilder() {
        super(AdResponse.DEFAULT_INSTANCE);
    }

    AdResponseBuilder(int i) {
        this();
    }

    /** Adds one ad. */
    public final void addAd(String packageName, int weight, String name, String description, String imageUrl,
            String clickUrl) {
        k();
        AdResponse response = (AdResponse) l;
        String[] values = {packageName, name, description, imageUrl, clickUrl};
        for (int i = 0; i < values.length; i++) {
            values[i].getClass();
            if (!response.texts[i].e()) {
                response.texts[i] = t0_2.r(response.texts[i]);
            }
            response.texts[i].add(values[i]);
        }
        if (!response.weights.e()) {
            response.weights = t0_2.q(response.weights);
        }
        response.weights.m(weight);
    }

    public final void setAdUnit(String value) {
        k();
        AdResponse response = (AdResponse) l;
        value.getClass();
        response.bits |= 1;
        response.adUnit = value;
    }

    public final void setTrackingUrl(String value) {
        k();
        AdResponse response = (AdResponse) l;
        value.getClass();
        response.bits |= 2;
        response.trackingUrl = value;
    }

    public final void setValid(boolean value) {
        k();
        AdResponse response = (AdResponse) l;
        response.bits |= 4;
        response.valid = value;
    }
}
