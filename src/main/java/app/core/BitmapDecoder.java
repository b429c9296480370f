package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public final class BitmapDecoder {
    /**
     * Decodes a stream at reduced size; any failure, including running out of memory, returns
     * null.
     */
    public static Bitmap decodeSampledStream(InputStream stream) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, options);
            int sampleSize = 1;
            if (options.outWidth > options.outHeight) {
                while (options.outWidth / sampleSize / 2 >= 150) sampleSize *= 2;
            } else {
                while (options.outHeight / sampleSize / 2 >= 150) sampleSize *= 2;
            }
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            int imgHeight = options.outHeight;
            int imgWidth = options.outWidth;
            // Doubles while both half-dimensions still exceed 150, e.g. 1200x800 gives 4 and
            // decodes at 300x200; images within 150 stay at 1.
            int inSampleSize = 1;
            if (imgHeight > 150 || imgWidth > 150) {
                int halfHeight = imgHeight / 2;
                int halfWidth = imgWidth / 2;
                while (halfHeight / inSampleSize > 150 && halfWidth / inSampleSize > 150) inSampleSize *= 2;
            }
            decodeOptions.inSampleSize = inSampleSize;
            decodeOptions.inJustDecodeBounds = false;
            // The bounds pass consumed the stream, so it must support reset to its start; a
            // failing reset ends in null.
            stream.reset();
            return BitmapFactory.decodeStream(stream, null, decodeOptions);
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Decodes an asset, shrinking by powers of two; returns null on any failure.
     */
    public static Bitmap decodeAsset(int maxWidth, int maxHeight, Context context, String assetPath) {
        Bitmap bitmap = null;
        try {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // The asset is opened twice because the bounds pass consumes the first stream.
                try (InputStream in = context.getAssets().open(assetPath)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                // Halves while the longer side would stay at least the limit, e.g. width 2000 with
                // maxWidth 500 gives 4, decoding 500 wide.
                int sampleSize = 1;
                if (options.outWidth > options.outHeight) {
                    while (options.outWidth / sampleSize / 2 >= maxWidth) sampleSize *= 2;
                } else {
                    while (options.outHeight / sampleSize / 2 >= maxHeight) sampleSize *= 2;
                }
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inSampleSize = sampleSize;
                decodeOptions.inJustDecodeBounds = false;
                try (InputStream in = context.getAssets().open(assetPath)) {
                    bitmap = BitmapFactory.decodeStream(in, null, decodeOptions);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
