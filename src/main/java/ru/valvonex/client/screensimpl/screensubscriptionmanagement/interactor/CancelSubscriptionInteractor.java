/*
 * Cancels a subscription in two chained steps. It first asks the version runner for version info,
 * then passes that value's first element and the subscription id to the billing repository's
 * cancelSubscriptionSimple. The Boolean results of that call become the interactor's output.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@BasePresenterScope
public class CancelSubscriptionInteractor implements Interactor<Boolean, Integer> {
    private final BillingRepository mBillingRepository;
    private final VersionInfoProvider.Runner mVersionInfoProvider;

    @Inject
    public CancelSubscriptionInteractor(final BillingRepository repository,
                                        VersionInfoProvider.Runner versionInfoProvider) {
        mBillingRepository = repository;
        mVersionInfoProvider = versionInfoProvider;
    }

    @Override
    public Observable<Boolean> doBusinessLogic(Integer subscriptionId) {
        // flatMap starts no cancel request until fromVersion emits, and it issues one request for
        // each emitted value; an error from either stream ends the returned Observable.
        return mVersionInfoProvider.fromVersion().flatMap(versionInfo -> mBillingRepository.cancelSubscriptionSimple(versionInfo.first, subscriptionId));
    }
}
