/*
 * Sends a billing statement. It resolves version info, passes its first element to
 * BillingRepository.sendStatement, and emits the Boolean values that come back. The Void input is
 * ignored.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

/**
 * The BasePresenterScope annotation ties the instance to the component of that scope.
 */
@BasePresenterScope
public class SendStatementInteractor implements Interactor<Boolean, Void> {

    public final VersionInfoProvider.Runner mVersionInfoRunner;
    public final BillingRepository mBillingRepository;

    @Inject
    public SendStatementInteractor(VersionInfoProvider.Runner versionInfoRunner, BillingRepository billingRepository) {
        mVersionInfoRunner = versionInfoRunner;
        mBillingRepository = billingRepository;
    }

    @Override
    public final Observable<Boolean> doBusinessLogic(Void data) {
        // flatMap runs one statement request for each version value emitted upstream.
        return mVersionInfoRunner.fromVersion()
                .flatMap(v -> mBillingRepository.sendStatement(v.first));
    }
}
