package app.core;

import android.view.MotionEvent;
import android.view.View;

public final class GridTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returns false so the touch still reaches the grid's own handling.
        return false;
    }
}
