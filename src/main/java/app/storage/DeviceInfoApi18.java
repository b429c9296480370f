/*
 * Reports free space on the data partition in kilobytes.
 */
package app.storage;

import android.annotation.TargetApi;
import android.os.Environment;
import android.os.StatFs;

@TargetApi(18)
public class DeviceInfoApi18 extends UserAgentApi17 {
    @Override
    public final int getFreeDiskKb() {
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            // For example, 4096-byte blocks with 1,000,000 available give 4,000,000 KB.
            long freeKb = ((statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong()) / 1024);
            // The value is capped at Integer.MAX_VALUE, and any failure returns -1 instead.
            return (int) Math.min(Integer.MAX_VALUE, freeKb);
        } catch (Throwable th) {
            return -1;
        }
    }
}
