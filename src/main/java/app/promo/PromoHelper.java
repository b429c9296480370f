package app.promo;

import android.app.Activity;
import android.content.Context;

import app.proto.AdSource;
import com.appbrain.core.AdManager;
import com.appbrain.core.InterstitialOptions;
import com.appbrain.core.PendingRequest;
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

    /**
     * Opens the offer wall over the activity.
     *
     * @return true if the offer wall is going to be shown.
     */
    public boolean show(Activity activity) {
        AdManager.requestAd(activity, new PendingRequest(new InterstitialOptions(), AdSource.DIRECT));
        return true;
    }
}
