/*
 * Returns the default display's size in pixels.
 */
package app.storage;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

@TargetApi(13)
public class DisplaySizeApi13 extends HoneycombPlatformHelper {
    @Override
    public final Point getDisplaySize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager == null ? null : windowManager.getDefaultDisplay();
        Point size = new Point();
        // When the window manager or the display is missing, the result is a Point of 0 by 0.
        if (display != null) {
            display.getSize(size);
        }
        return size;
    }
}
