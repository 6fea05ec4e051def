/*
 * Keeps the process-wide array of active subscriptions in a lazily created singleton and answers
 * whether any exist. updateActiveSubscription only posts model message 1127 through the Presenter
 * and leaves the stored array unchanged.
 */
package ru.valvonex.client.model;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.model.value.ActiveSubscription;
import ru.valvonex.client.utils.Utils;

public class ActiveSubscriptionController {
    private static ActiveSubscriptionController sInstance;

    private ActiveSubscription[] mSubscriptions;

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized ActiveSubscriptionController getInstance() {
        if (sInstance == null) sInstance = new ActiveSubscriptionController();
        return sInstance;
    }

    private ActiveSubscriptionController() {
        //empty
    }

    public void setActiveSubscriptions(ActiveSubscription[] subscriptions) {
        mSubscriptions = subscriptions;
    }

    public ActiveSubscription[] getActiveSubscriptions() {
        return mSubscriptions;
    }

    /**
     * Delegates to Utils.isEmpty on the stored array, which stays null until
     * setActiveSubscriptions is called.
     */
    public boolean hasActiveSubscriptions() {
        return !Utils.isEmpty(getActiveSubscriptions());
    }

    public void updateActiveSubscription() {
        Presenter.getInst().sendModelMessage(1127);
    }
}
