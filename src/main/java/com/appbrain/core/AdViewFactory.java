/*
 * Base class for factories that build a banner view for a given size, plus a helper that sorts
 * sizes into three categories by dp thresholds.
 */
package com.appbrain.core;

public abstract class AdViewFactory {
    public abstract BannerResult createView(int width, int height);

    /**
     * A zero width or height gives 3. A width of at least 200dp gives 1 at any nonzero height. At
     * least 50dp in both directions gives 2.
     */
    protected static int getSizeCategory(int width, int height) {
        if (width == 0 || height == 0) {
            return 3;
        }
        if (width >= DpConverter.toPxInt(200.0f)) {
            return 1;
        }
        if (width >= DpConverter.toPxInt(50.0f) && height >= DpConverter.toPxInt(50.0f)) {
            return 2;
        }
        return 3;
    }
}
