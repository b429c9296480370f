package com.appbrain.core;

import app.proto.AdType;

/**
 * What a banner asks the prefetch cache for: the ad format, its options and a keyword.
 */
final class FetchRequest {
    final AdType adType;
    final Integer options;
    final String keyword;

    FetchRequest(AdType adType, Integer options, String keyword) {
        this.adType = adType;
        this.options = options;
        this.keyword = keyword;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FetchRequest)) {
            return false;
        }
        FetchRequest other = (FetchRequest) o;
        return adType == other.adType && java.util.Objects.equals(options, other.options)
                && java.util.Objects.equals(keyword, other.keyword);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(adType, options, keyword);
    }
}
