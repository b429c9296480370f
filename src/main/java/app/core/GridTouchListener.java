package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.dalmefen.staticwall.poland.wallpaper.GridViewActivity;

public final class GridTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int mode = GridViewActivity.DEFAULT_MODE;
        // Returns false so the touch still reaches the grid's own handling.
        return false;
    }
}
