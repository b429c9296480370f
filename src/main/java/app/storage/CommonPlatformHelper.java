package app.storage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The lowest helper of the chain that getInstance picks from: what every API level shares.
 */
public class CommonPlatformHelper extends DisplaySizeApi13 {
    @Override
    public Handler createHandler(Looper looper) {
        return new Handler(looper);
    }

    /**
     * The store app's signed version code, read at most every 4 hours.
     */
    @Override
    public int getPlayStoreVersionCode() {
        return (Integer) DefaultLoaders.getPlayStoreVersionCode().get();
    }

    /**
     * The screen state bits; API 20 adds the display state above them.
     */
    @Override
    public int getScreenFlags(Context context) {
        return getScreenState(context);
    }
}
