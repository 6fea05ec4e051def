/*
 * Turns off auto-renewal for one user subscription. doBusinessLogic waits on the version info
 * stream. For each item that stream emits, it builds a BillingSubscription holding the given id
 * and that version and hands it to the billing repository. flatMap merges the repository's Boolean
 * results into the returned Observable, so the repository is called only once version info
 * arrives.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.billing.BillingSubscription;

public class DisableSubscriptionAutoRenewalInteractor {

    public final BillingRepository mBillingRepository;
    public final VersionInfoProvider.Runner mVersionInfoProvider;

    @Inject
    public DisableSubscriptionAutoRenewalInteractor(BillingRepository billingRepository,
                                                    VersionInfoProvider.Runner versionInfoProvider) {
        mBillingRepository = billingRepository;
        mVersionInfoProvider = versionInfoProvider;
    }

    public Observable<Boolean> doBusinessLogic(int userSubscriptionId) {
        return mVersionInfoProvider.fromVersion().flatMap(versionInfo -> {
            final BillingSubscription subscription = new BillingSubscription();
            subscription.id = userSubscriptionId;
            subscription.version = versionInfo.version;
            return mBillingRepository.disableAutoRenew(subscription);
        });
    }
}
