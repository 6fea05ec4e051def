/*
 * Fetches the list of subscriptions and passes it to a subclass hook, so that each subclass
 * decides where the result goes. A failed request is logged, and the hook then receives an empty
 * array.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.Requester;
import ru.valvonex.client.model.value.Subscription;
import ru.valvonex.framework.utils.L;

public abstract class LoaderSubscription implements Runnable {

    @Override
    public void run() {
        Subscription[] subscriptions = getSubscriptions();
        onSubscriptions(subscriptions);
    }

    private Subscription[] getSubscriptions() {
        Subscription[] subscriptions = new Subscription[0];
        try {
            subscriptions = Requester.getSubscriptions();
        } catch (Exception e) {
            L.e(e);
        }
        return subscriptions;
    }

    /**
     * Called once per run with the fetched array, on the thread that is running run.
     */
    protected abstract void onSubscriptions(Subscription[] subscriptions);
}
