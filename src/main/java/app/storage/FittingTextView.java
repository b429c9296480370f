package app.storage;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A text view that shrinks its text, down to half the set size, until it fits within its maximum
 * number of lines at the width it is given.
 */
public class FittingTextView extends TextView {
    private float textSizePx;

    public FittingTextView(Context context) {
        super(context);
        textSizePx = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        textSizePx = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft()
                - getCompoundPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0) {
            TextPaint paint = new TextPaint(getPaint());
            float size = textSizePx;
            while (size > textSizePx / 2) {
                paint.setTextSize(size);
                if (new StaticLayout(getText(), paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f,
                        false).getLineCount() <= getMaxLines()) {
                    break;
                }
                size -= 1;
            }
            // Set only on a change, so a fitted view asks for no further layout.
            if (size != getTextSize()) {
                super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
