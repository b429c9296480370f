/*
 * Treats the device as an emulator when any one of the Build fingerprint, model, product or
 * hardware strings matches a known emulator pattern.
 */
package app.consent;

import android.os.Build;

public final class EmulatorDetector {

    private EmulatorDetector() {
    }

    /** True when the build looks like an emulator's. */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }
}
