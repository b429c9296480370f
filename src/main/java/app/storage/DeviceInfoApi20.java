package app.storage;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

@TargetApi(20)
public class DeviceInfoApi20 extends DeviceInfoApi18 {
    /**
     * Stores the chosen display's state as state × 2 + 1, shifted left two bits and added to the
     * superclass flags. For example, state 2 gives 5, then 20. Zero in these bits means no display
     * was read.
     */
    @Override
    public final int getScreenFlags(Context context) {
        int i = 0;
        try {
            Display[] displays = ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays();
            if (displays != null && displays.length > 0) {
                Display display = displays[0];
                Display display2 = display;
                // Prefers the valid default display (id 0). Otherwise an invalid pick is replaced
                // by a later valid one.
                for (int i2 = 1; i2 < displays.length; i2++) {
                    if (displays[i2].isValid()) {
                        if (displays[i2].getDisplayId() == 0) {
                            display2 = displays[i2];
                            break;
                        } else if (!display2.isValid()) {
                            display2 = displays[i2];
                        }
                    }
                }
                i = display2.getState() * 2 + 1;
            }
        } catch (Throwable th) {
            com.appbrain.core.SdkLog.error("Problem getting screenflags", th);
        }
        return (i << 2) + super.getScreenFlags(context);
    }
}
