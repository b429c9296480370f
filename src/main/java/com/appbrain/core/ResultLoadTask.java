/*
 * Runnable that decodes impression data into an AlertQueue and publishes it on the owner.
 */
package com.appbrain.core;

import app.proto.ResponseMessage;
import app.storage.AppPackages;

final class ResultLoadTask implements Runnable {
    final OfferWallBridge owner;
    final String data;

    ResultLoadTask(OfferWallBridge owner, String data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        ResponseMessage response = OfferWallBridge.decodeImpData(this.data);
        AlertQueue alertQueue = new AlertQueue();
        if (response == null) {
            // An undecodable payload sets the label to "error" and disables the queue. An empty
            // queue is still published, so any waiting threads wake up.
            this.owner.offerData.setLabel("error");
            alertQueue.enabled = false;
        } else {
            this.owner.offerData.setLabel(response.getStatus());
            for (int i = 0; i < response.getPackageCount(); i++) {
                String packageName = response.getPackageName(i);
                // Installed packages are only counted in index. Others go into shown and pending.
                // For example, three packages with one installed give index 1 and two entries in
                // each list.
                if (AppPackages.isInstalled(packageName)) {
                    alertQueue.index++;
                } else {
                    alertQueue.shown.add(packageName);
                    alertQueue.pending.add(response.getPackageData(i));
                }
            }
        }
        // The queue is assigned and waiters are woken while holding the AlertQueue class monitor,
        // so threads waiting on that monitor see the new offers.
        synchronized (AlertQueue.class) {
            this.owner.offers = alertQueue;
            AlertQueue.class.notifyAll();
        }
    }
}
