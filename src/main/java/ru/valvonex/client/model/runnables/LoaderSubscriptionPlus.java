/*
 * Loads subscriptions into the info object passed in, but only while ActiveSubscriptionController
 * reports no active subscriptions.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.ActiveSubscriptionController;
import ru.valvonex.client.model.value.MainIviPlusInfo;
import ru.valvonex.client.model.value.Subscription;

public class LoaderSubscriptionPlus extends LoaderSubscription {
    private MainIviPlusInfo mainIviPlusInfo;

    @Override
    public void run() {
        // When active subscriptions exist, no request is made and the info's subscriptions field
        // keeps its earlier value.
        if (!ActiveSubscriptionController.getInstance().hasActiveSubscriptions()) {
            super.run();
        }
    }

    public LoaderSubscriptionPlus(MainIviPlusInfo mainIviPlusInfo) {
        this.mainIviPlusInfo = mainIviPlusInfo;
    }

    @Override
    protected void onSubscriptions(Subscription[] subscriptions) {
        // Stores the array as given, which is empty when the fetch failed.
        mainIviPlusInfo.subscriptions = subscriptions;
    }
}
