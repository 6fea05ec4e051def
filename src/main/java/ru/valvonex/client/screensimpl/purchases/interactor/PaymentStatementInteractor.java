/*
 * Produces a Boolean observable that first takes the output of the version info runner's
 * fromVersion. For each value it emits, it switches to an observable built by a function that
 * holds this interactor and so can reach the billing repository. The input is Void, so the only
 * argument a caller can pass is null.
 */
package ru.valvonex.client.screensimpl.purchases.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.AuthImpl$$ExternalSyntheticLambda11;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@BasePresenterScope
public class PaymentStatementInteractor implements Interactor<Boolean, Void> {

    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final BillingRepository mBillingRepository;

    @Inject
    public PaymentStatementInteractor(VersionInfoProvider.Runner versionInfoProvider, BillingRepository billingRepository) {
        mVersionInfoProvider = versionInfoProvider;
        mBillingRepository = billingRepository;
    }

    @Override
    public Observable<Boolean> doBusinessLogic(Void ignored) {
        // Because of flatMap, the result depends on each emission of fromVersion; if it emits
        // nothing, no Boolean is produced.
        return mVersionInfoProvider.fromVersion().flatMap(new AuthImpl$$ExternalSyntheticLambda11(this));
    }
}
