package app.storage;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A text view that shrinks its text, down to half the set size, until it fits within its maximum
 * number of lines.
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
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxLines = getMaxLines();
        float size = textSizePx;
        while (getLayout() != null && getLayout().getLineCount() > maxLines && size > textSizePx / 2) {
            size -= 1;
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
