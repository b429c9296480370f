/*
 * Fills an AdResponse. Every method calls copyOnWrite first, so the message the builder started
 * from stays unchanged.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds the ad server's answer; the ad server is the one that sends it.
 */
public final class AdResponseBuilder extends GeneratedMessageLite.Builder<AdResponse, AdResponseBuilder> {
    AdResponseBuilder() {
        super(AdResponse.DEFAULT_INSTANCE);
    }

    /** Adds one ad. */
    public final void addAd(String packageName, int weight, String name, String description, String imageUrl,
            String clickUrl) {
        copyOnWrite();
        AdResponse response = instance;
        // The order must match the texts indexes PACKAGE through CLICK_URL, so values[i] lands in
        // the list for field TEXT_FIELDS[i].
        String[] values = {packageName, name, description, imageUrl, clickUrl};
        for (int i = 0; i < values.length; i++) {
            // Values are checked and appended one at a time. A null therefore throws
            // NullPointerException after the earlier values were already appended, and the weight
            // is never added.
            values[i].getClass();
            response.ensureTextsIsMutable(i);
            response.texts[i].add(values[i]);
        }
        response.ensureWeightsIsMutable();
        response.weights.addInt(weight);
    }

    public final void setAdUnit(String value) {
        copyOnWrite();
        AdResponse response = instance;
        // A null value throws here, before the presence bit or the field changes.
        value.getClass();
        response.bits |= 1;
        response.adUnit = value;
    }

    public final void setTrackingUrl(String value) {
        copyOnWrite();
        AdResponse response = instance;
        value.getClass();
        response.bits |= 2;
        response.trackingUrl = value;
    }

    public final void setValid(boolean value) {
        copyOnWrite();
        AdResponse response = instance;
        response.bits |= 4;
        response.valid = value;
    }
}
