/*
 * Handler.createAsync gives a handler whose messages are asynchronous, so synchronization barriers
 * on the looper don't hold them back.
 */
package app.storage;

import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Looper;

@TargetApi(28)
public final class HandlerApi28 extends DeviceInfoApi26 {
    @Override
    public final Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
