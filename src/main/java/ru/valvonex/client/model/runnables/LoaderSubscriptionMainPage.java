/*
 * Loads subscription data for the main page and keeps only whether an active subscription exists,
 * writing it into the shared MainPageInfo; the plain subscription list is not used here.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.MainPageInfoListener;
import ru.valvonex.client.model.value.ActiveSubscription;
import ru.valvonex.client.model.value.Subscription;
import ru.valvonex.client.utils.Utils;

public class LoaderSubscriptionMainPage extends LoaderSubscription {

    private MainPageInfoListener.MainPageInfo mMainInfo;

    public LoaderSubscriptionMainPage(final MainPageInfoListener.MainPageInfo mainInfo) {
        super(false);
        mMainInfo = mainInfo;
    }

    @Override
    protected void OnActiveSubscription(final ActiveSubscription[] activeSubs) {
        // The flag is the negation of Utils.isEmpty on the received array.
        mMainInfo.hasActiveSubscription = !Utils.isEmpty(activeSubs);
    }

    @Override
    protected void onSubscriptions(final Subscription[] subscriptions) {
        // На главной не обрабатываем
    }
}
