package app.promo;

import android.content.Context;

import com.appbrain.core.SdkState;

/**
 * The app's entry to the ad SDK.
 */
public final class PromoHelper {
    private static final PromoHelper instance = new PromoHelper();

    private PromoHelper() {
    }

    /**
     * Starts the SDK; later calls do nothing more.
     */
    public static void init(Context context) {
        SdkState.init(context);
    }

    public static PromoHelper getInstance() {
        return instance;
    }
}
