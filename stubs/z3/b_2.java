package z3;

import android.graphics.Bitmap;

/** Stand-in for the image-crop library's crop callback. */
public interface b_2 {
    void a(Bitmap cropped);

    void onError(Throwable error);
}
