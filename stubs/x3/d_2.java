package x3;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the image-crop library's save request: writes the bitmap as a JPEG to a file Uri
 * and tells the callback on the main thread.
 */
public final class d_2 {
    private final Bitmap bitmap;

    public d_2(CropImageView view, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Saves now. */
    public void a(Uri fileUri, final z3.c_2 callback) {
        Handler main = new Handler(Looper.getMainLooper());
        try (OutputStream out = new FileOutputStream(fileUri.getPath())) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("JPEG encoding failed");
            }
            main.post(callback::b);
        } catch (final IOException | RuntimeException e) {
            main.post(() -> callback.onError(e));
        }
    }
}
