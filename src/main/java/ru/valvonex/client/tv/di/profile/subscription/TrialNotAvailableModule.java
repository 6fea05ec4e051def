/*
 * Holds the choose type and subscription id for the trial-not-available screen. It exposes them,
 * plus the presenter interface bound to its implementation, as presenter-scoped bindings.
 */
package ru.valvonex.client.tv.di.profile.subscription;

import dagger.Module;
import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.subscription.TrialNotAvailablePresenter;
import ru.valvonex.client.tv.presentation.presenter.subscription.TrialNotAvailablePresenterImpl;

@Module
public class TrialNotAvailableModule {
    /**
     * May be null here, but its provider factory throws NullPointerException when the null is
     * first requested.
     */
    private final String mChooseType;
    private final int mSubscriptionId;

    public TrialNotAvailableModule(String chooseType, int subscriptionId){
        mChooseType = chooseType;
        mSubscriptionId = subscriptionId;
    }

    @Provides
    @PresenterScope
    public TrialNotAvailablePresenter provideTrialNotAvailablePresenter(TrialNotAvailablePresenterImpl trialNotAvailablePresenterImpl) {
        return trialNotAvailablePresenterImpl;
    }

    @Provides
    @PresenterScope
    public String provideChooseType() {return mChooseType; }

    @Provides
    @PresenterScope
    public int provideSubscriptionId() {
        return mSubscriptionId;
    }
}
