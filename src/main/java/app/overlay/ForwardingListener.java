package app.overlay;

import com.google.android.gms.internal.ads.sx1;
import com.google.android.gms.internal.ads.tx1;

/**
 * Hands each callback argument straight to the ResultHandler without inspecting it.
 */
final class ForwardingListener implements tx1 {

    final ResultHandler target;

    ForwardingListener(ResultHandler target) {
        this.target = target;
    }

    @Override // com.google.android.gms.internal.ads.tx1
    public final void a(sx1 future) {
        this.target.handleResult(future);
    }
}
