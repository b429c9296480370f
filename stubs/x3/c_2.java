package x3;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * Stand-in for the image-crop library's crop request. It crops the view's shown image at its
 * frame (the source Uri is not read) and hands the result to the callback on the main thread.
 */
public final class c_2 {
    private final CropImageView view;

    public c_2(CropImageView view, Uri sourceUri) {
        this.view = view;
    }

    /** Crops now. */
    public void a(final z3.b_2 callback) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            final Bitmap cropped = view.crop();
            main.post(() -> callback.a(cropped));
        } catch (final RuntimeException e) {
            main.post(() -> callback.onError(e));
        }
    }
}
