package ru.valvonex.client.screensimpl.paymentmethod.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.mapi.billing.BillingRequester;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@BasePresenterScope
public class DeactivatePsAccountInteractor implements Interactor<Boolean, Long> {

    @Inject
    public DeactivatePsAccountInteractor(VersionInfoProvider.Runner versionInfoProvider,
                                         BillingRepository billingRepository) {
        mVersionInfoProvider = versionInfoProvider;
        mBillingRepository = billingRepository;
    }

    @Override
    public Observable<Boolean> doBusinessLogic(Long psAccountId) {
        // The version info is fetched first because the deactivate call takes its app version.
        // Every result is mapped to true, so this stream never emits false.
        return mVersionInfoProvider.fromVersion()
                .flatMap(r -> BillingRequester.deactivatePsAccount(r.first, psAccountId).map(result -> true));
    }

    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final BillingRepository mBillingRepository;
}
