/*
 * Deactivates a payment-system account by id. It waits for version info, then sends the billing
 * deactivation request with the first element of the version pair and the given id. Only
 * successful values are emitted, as Booleans.
 */
package ru.valvonex.client.screensimpl.paymentmethodsingle.interactor;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.mapi.RxRequests;
import ru.valvonex.mapi.billing.BillingRequester;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class PsAccountsDeactivateInteractor {

    private final VersionInfoProvider.Runner mVersionInfoProviderRunner;
    private final UserRepository mUserRepository;

    public PsAccountsDeactivateInteractor(VersionInfoProvider.Runner versionInfoProviderRunner,
                                          UserRepository userRepository) {
        mVersionInfoProviderRunner = versionInfoProviderRunner;
        mUserRepository = userRepository;
    }

    public Observable<Boolean> doBusinessLogic(Long id) {
        // Nothing is sent until the version observable emits, and each version pair it emits
        // starts its own deactivation request through flatMap.
        return mVersionInfoProviderRunner
                .fromVersion()
                .flatMap(pair -> RxRequests.successValues(BillingRequester.deactivatePsAccount(pair.first, id)));
    }
}
