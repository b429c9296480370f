/*
 * Image view that is always exactly as tall as it is wide.
 */
package com.dalmefen.staticwall.poland.wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class SquareImageView extends ImageView {

    public SquareImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SquareImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measures normally, then replaces the height with the measured width. A view given 300
        // pixels of width becomes 300 by 300, whatever height its parent offered.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
