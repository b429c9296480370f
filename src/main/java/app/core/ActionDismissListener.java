package app.core;

import android.content.DialogInterface;

/**
 * Dismiss listener that takes no action when the dialog closes.
 */
public final class ActionDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
