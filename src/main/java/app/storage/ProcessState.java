package app.storage;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Whether this process is the app's main one: state 1 when its name is the package name, 2 when
 * it is another process of the app, 0 until configure has run or when it can't be told.
 */
final class ProcessState {
    private static volatile int state;

    private ProcessState() {
    }

    static void configure(FileSharedPrefs prefs, String packageName) {
        int found = 0;
        try {
            ActivityManager am = (ActivityManager)
                    AppContext.get().getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    found = packageName.equals(info.processName) ? 1 : 2;
                }
            }
        } catch (Throwable t) {
            com.appbrain.core.SdkLog.error("process state", t);
        }
        state = found;
    }

    static int getState() {
        return state;
    }
}
