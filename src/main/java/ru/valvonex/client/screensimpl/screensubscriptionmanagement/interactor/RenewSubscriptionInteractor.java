/*
 * Renews a subscription by first asking the version runner for version info, then passing its
 * first element and the subscription id to the billing repository's renewSubscriptionSimple. The
 * Boolean results of that call become the interactor's output.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@BasePresenterScope
public class RenewSubscriptionInteractor implements Interactor<Boolean, Integer> {

    private final BillingRepository mBillingRepository;
    private final VersionInfoProvider.Runner mVersionInfoProviderRunner;

    @Inject
    public RenewSubscriptionInteractor(final BillingRepository billingRepository, VersionInfoProvider.Runner runner) {
        mBillingRepository = billingRepository;
        mVersionInfoProviderRunner = runner;
    }

    @Override
    public Observable<Boolean> doBusinessLogic(Integer subscriptionId) {
        // flatMap delays the renew request until fromVersion emits and makes one request per
        // emitted value; an error in either stream ends the returned Observable.
        return mVersionInfoProviderRunner.fromVersion().flatMap(fromVersion -> mBillingRepository.renewSubscriptionSimple(fromVersion.first, subscriptionId));
    }
}
