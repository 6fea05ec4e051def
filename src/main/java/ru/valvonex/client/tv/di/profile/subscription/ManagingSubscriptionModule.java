/*
 * Supplies the managing-subscription screen's inputs to Dagger: the subscription id and pincode
 * flag given to the constructor, and the presenter interface bound to its implementation.
 */
package ru.valvonex.client.tv.di.profile.subscription;

import dagger.Module;
import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.subscription.ManagingSubscriptionPresenter;
import ru.valvonex.client.tv.presentation.presenter.subscription.ManagingSubscriptionPresenterImpl;

@Module
public class ManagingSubscriptionModule {
    private final int mSubscriptionId;
    /**
     * Boxed, so it may hold null here, but the matching provider factory rejects null with
     * NullPointerException.
     */
    private final Boolean mPincodeEnableSubscription;

    public ManagingSubscriptionModule(int subscriptionId, Boolean pincodeEnableSubscription){
        mSubscriptionId = subscriptionId;
        mPincodeEnableSubscription = pincodeEnableSubscription;
    }


    @Provides
    @PresenterScope
    public ManagingSubscriptionPresenter provideSubscriptionManagementPresenter(ManagingSubscriptionPresenterImpl managingSubscriptionPresenterImpl) {
        // Returns the injected implementation unchanged, which binds the interface to it.
        return managingSubscriptionPresenterImpl;
    }

    @Provides
    @PresenterScope
    public int provideSubscriptionId() {
        return mSubscriptionId;
    }

    @Provides
    @PresenterScope
    public Boolean providePincodeEnableSubscription() {
        return mPincodeEnableSubscription;
    }
}
