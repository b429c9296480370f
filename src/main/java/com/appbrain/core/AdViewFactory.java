package com.appbrain.core;

public abstract class AdViewFactory {
    public abstract BannerResult createView(int i, int i2);

    /**
     * Zero in either dimension gives 3. A wide enough width gives 1 whatever the height. Otherwise
     * both sides must pass the smaller bound to get 2.
     */
    protected static int getSizeCategory(int i, int i2) {
        if (i == 0 || i2 == 0) {
            return 3;
        }
        if (i >= DpConverter.toPxInt(200.0f)) {
            return 1;
        }
        if (i >= DpConverter.toPxInt(50.0f) && i2 >= DpConverter.toPxInt(50.0f)) {
            return 2;
        }
        return 3;
    }
}
