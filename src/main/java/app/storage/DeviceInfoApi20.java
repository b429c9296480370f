/*
 * Adds the main display's power state to the screen flags from the parent class. The state is
 * shifted left two bits, and the parent's value is added into those two low bits.
 */
package app.storage;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

@TargetApi(20)
public class DeviceInfoApi20 extends DeviceInfoApi18 {
    @Override
    public final int getScreenFlags(Context context) {
        int displayBits = 0;
        try {
            Display[] displays = ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays();
            if (displays != null && displays.length > 0) {
                Display display = displays[0];
                // The search prefers a valid display with the default id. Failing that, it takes
                // the first valid display after index 0, and it keeps displays[0] if no later
                // display is valid.
                for (int i = 1; i < displays.length; i++) {
                    if (displays[i].isValid()) {
                        if (displays[i].getDisplayId() == Display.DEFAULT_DISPLAY) {
                            display = displays[i];
                            break;
                        } else if (!display.isValid()) {
                            display = displays[i];
                        }
                    }
                }
                // The +1 makes the bits nonzero whenever a display was found. For example, state 2
                // (on) gives 5.
                displayBits = display.getState() * 2 + 1;
            }
        } catch (Throwable th) {
            com.appbrain.core.SdkLog.error("Problem getting screenflags", th);
        }
        // If an exception happens before a display is chosen, displayBits stays 0 and only the
        // parent's flags come back. With state 2 the result is 20 plus the parent's flags.
        return (displayBits << 2) + super.getScreenFlags(context);
    }
}
