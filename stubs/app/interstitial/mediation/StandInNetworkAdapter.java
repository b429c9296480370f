// Stand-in for an outside ad network (network 1 in mediation configs) and its interstitial adapter.
// Its state is the units that fill, each with an ad title, put on it by a test or a caller: a load
// of such a unit reports loaded on the main thread, any other a no fill. Its ad is a plain dialog
// over the activity with the ad's title and a close button.
package app.interstitial.mediation;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appbrain.mediation.InterstitialAdapterListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.storage.Scheduler;

public final class StandInNetworkAdapter implements MediationAdapter {
    /** The network's number in mediation entries. */
    public static final int NETWORK = 1;
    /** The units that fill: unit id to the ad's title. */
    private static final Map<String, String> units = new ConcurrentHashMap<>();

    private Context context;
    private InterstitialAdapterListener callback;
    private String title;
    private Dialog dialog;

    /** From now on a load of this unit fills, with an ad of this title. */
    public static void putUnit(String unitId, String title) {
        units.put(unitId, title);
    }

    @Override
    public boolean load(Context context, String adUnitId, InterstitialAdapterListener callback) {
        this.context = context;
        this.callback = callback;
        title = units.get(adUnitId);
        Scheduler.post(() -> {
            if (title != null) {
                callback.onAdLoaded();
            } else {
                callback.onAdFailed(MediationError.NO_FILL);
            }
        });
        return true;
    }

    @Override
    public boolean show() {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView ad = new TextView(context);
        ad.setText(title);
        ad.setOnClickListener(view -> callback.onAdClicked());
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(view -> dialog.dismiss());
        layout.addView(ad);
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnShowListener(shown -> callback.onAdOpened());
        dialog.setOnDismissListener(dismissed -> callback.onAdClosed());
        dialog.show();
        return true;
    }

    @Override
    public void destroy() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}
