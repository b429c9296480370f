package com.appbrain.core;

/**
 * The parameters a banner adds to its click link: the design shown, the ad id and the test key,
 * each as "&name=value" to follow the link's own query. Values come encoded.
 */
final class UrlBuilder {
    private final StringBuilder query = new StringBuilder();

    void setDesign(int design) {
        add("bd", String.valueOf(design));
    }

    void setAdId(int adId) {
        add("aid", String.valueOf(adId));
    }

    void setTestKey(String testKey) {
        if (testKey != null) {
            add("tk", testKey);
        }
    }

    private void add(String name, String value) {
        query.append('&').append(name).append('=').append(value);
    }

    @Override
    public String toString() {
        return query.toString();
    }
}
