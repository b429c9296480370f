/*
 * Adapts a ResultCallback to a ResultHandler: each onResult call hands its CallbackResult,
 * unchanged, to the target's handleResult.
 */
package app.overlay;

import com.google.android.gms.internal.ads.CallbackResult;
import com.google.android.gms.internal.ads.ResultCallback;

final class ForwardingListener implements ResultCallback {

    final ResultHandler target;

    ForwardingListener(ResultHandler target) {
        this.target = target;
    }

    @Override
    public final void onResult(CallbackResult result) {
        this.target.handleResult(result);
    }
}
