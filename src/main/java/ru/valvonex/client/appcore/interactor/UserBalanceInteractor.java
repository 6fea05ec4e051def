/*
 * Fetches the user's balance from the billing repository once the version-info runner has emitted,
 * through the Interactor contract with no input.
 */
package ru.valvonex.client.appcore.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.user.Balance;

public class UserBalanceInteractor implements Interactor<Balance, Void> {
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final BillingRepository mBillingRepository;

    @Inject
    public UserBalanceInteractor(VersionInfoProvider.Runner versionInfoProvider,
                                 BillingRepository billingRepository) {
        mVersionInfoProvider = versionInfoProvider;
        mBillingRepository = billingRepository;
    }

    @Override
    public Observable<Balance> doBusinessLogic(Void aVoid) {
        // The emitted version info is unused and only gates the request. Each emission triggers
        // one getBalance call, and an empty or failing fromVersion means no balance is requested.
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionInfo -> mBillingRepository.getBalance());
    }
}
