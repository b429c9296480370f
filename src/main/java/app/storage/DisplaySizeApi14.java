package app.storage;

import android.annotation.TargetApi;

/**
 * Adds nothing of its own; it keeps API level 14 as a step in the helper chain.
 */
@TargetApi(14)
public class DisplaySizeApi14 extends DisplaySizeApi13 {
}
