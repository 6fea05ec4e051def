/*
 * Turns on auto-renewal for one user subscription. For each version info item the runner emits,
 * doBusinessLogic builds a BillingSubscription with the given id and that version and passes it to
 * the billing repository. flatMap merges the repository's Boolean results into the returned
 * Observable. The flow matches the disable interactor, except that the version runner comes first
 * in the constructor.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.billing.BillingSubscription;

public class EnableSubscriptionAutoRenewalInteractor {

    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final BillingRepository mBillingRepository;

    @Inject
    public EnableSubscriptionAutoRenewalInteractor(VersionInfoProvider.Runner versionInfoProvider,
                                                   BillingRepository billingRepository) {
        mVersionInfoProvider = versionInfoProvider;
        mBillingRepository = billingRepository;
    }

    public Observable<Boolean> doBusinessLogic(int userSubscriptionId) {
        return mVersionInfoProvider.fromVersion().flatMap(versionInfo -> {
            final BillingSubscription subscription = new BillingSubscription();
            subscription.id = userSubscriptionId;
            subscription.version = versionInfo.version;
            return mBillingRepository.enableAutoRenew(subscription);
        });
    }
}
