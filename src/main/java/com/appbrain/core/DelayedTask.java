/*
 * Runnable that chooses its action from a type code: type 0 loads the offerwall page, and every
 * other type cancels a task.
 */
package com.appbrain.core;

final class DelayedTask implements Runnable {
    public final int type;
    /**
     * Its runtime type must match the type code, or the cast in run throws ClassCastException.
     */
    final Object target;

    public DelayedTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                OfferwallFragment offerwallFragment = (OfferwallFragment) this.target;
                // Loads whatever URL the fragment's loader supplies, then posts a task that hides
                // the progress indicator 2500 ms later.
                offerwallFragment.webView.loadUrl((String) offerwallFragment.loader.get());
                offerwallFragment.container.postDelayed(new LoadUrlDelayTask(this), 2500L);
                break;
            default:
                ((CancellableTask) this.target).cancel();
                break;
        }
    }
}
