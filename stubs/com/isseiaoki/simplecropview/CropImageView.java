package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the image-crop library's crop view (SimpleCropView). It shows its image, and its
 * crop frame is the largest centred rectangle of the set ratio, drawn while the frame is on; the
 * frame cannot be dragged.
 */
public class CropImageView extends ImageView {
    /** When the frame's guide lines and handles show. */
    public enum ShowMode {
        NOT_SHOW
    }

    private final Paint framePaint = new Paint();
    private boolean cropEnabled = true;
    private int ratioX;
    private int ratioY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
    }

    /** Turns the crop frame on or off. */
    public void setCropEnabled(boolean enabled) {
        cropEnabled = enabled;
        invalidate();
    }

    /** Sets the frame's ratio, width to height. */
    public void setCustomRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        invalidate();
    }

    /** Sets when the guide lines show; this view draws none. */
    public void setGuideShowMode(ShowMode mode) {
    }

    /** Frame and handle styling, each with the app's one fixed value: this view keeps one style. */
    public void setHandleShowMode() {
    }

    public void setMinFrameSizeInDp() {
    }

    public void setOverlayColor() {
    }

    /** The Uri the image was loaded from: none, since images are set as bitmaps. */
    public Uri getSourceUri() {
        return null;
    }

    /** Starts a crop of the shown image. */
    public CropRequest crop(Uri sourceUri) {
        return new CropRequest(this, sourceUri);
    }

    /** Starts a save of the given bitmap. */
    public SaveRequest save(Bitmap image) {
        return new SaveRequest(this, image);
    }

    /** The part of the shown bitmap inside the frame (the crop request uses it). */
    public Bitmap getCroppedBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            throw new IllegalStateException("No image to crop");
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        Rect frame = frame(bitmap);
        return Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
    }

    private Rect frame(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if ((long) width * ratioY > (long) height * ratioX) {
                width = (int) ((long) height * ratioX / ratioY);
            } else {
                height = (int) ((long) width * ratioY / ratioX);
            }
        }
        int left = (bitmap.getWidth() - width) / 2;
        int top = (bitmap.getHeight() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (cropEnabled && drawable instanceof BitmapDrawable) {
            RectF frame = new RectF(frame(((BitmapDrawable) drawable).getBitmap()));
            getImageMatrix().mapRect(frame);
            frame.offset(getPaddingLeft(), getPaddingTop());
            canvas.drawRect(frame, framePaint);
        }
    }
}
