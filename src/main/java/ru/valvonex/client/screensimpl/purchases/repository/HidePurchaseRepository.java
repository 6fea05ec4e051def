/*
 * Implements the Repository request for HideOrUnhidePurchaseInteractor parameters as one Rx chain.
 * The version provider's fromVersion stream is flat-mapped through a function built from the
 * params. The result then goes through an RxUtils transformer via compose and is filtered by a
 * shared predicate instance. The injected runner is its only state.
 */
package ru.valvonex.client.screensimpl.purchases.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.AuthImpl$$ExternalSyntheticLambda13;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.client.screensimpl.purchases.interactor.HideOrUnhidePurchaseInteractor;
import ru.valvonex.mapi.Requester$$ExternalSyntheticLambda11;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;

/**
 * Репозиторий для запроса на скрытие покупки
 */
@BasePresenterScope
public class HidePurchaseRepository implements Repository<Boolean, HideOrUnhidePurchaseInteractor.Parameters> {
    /**
     * Set once by injection and final, so every request starts from the same runner.
     */
    public final VersionInfoProvider.Runner mVersionProvider;

    @Inject
    public HidePurchaseRepository(VersionInfoProvider.Runner versionProvider) {
        mVersionProvider = versionProvider;
    }

    @Override
    public Observable<RequestResult<Boolean>> request(HideOrUnhidePurchaseInteractor.Parameters params) {
        // Each call builds a new chain. The filter comes last, so it only sees items the compose
        // step passes on.
        return mVersionProvider
                .fromVersion()
                .flatMap(new AuthImpl$$ExternalSyntheticLambda13(params))
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(Requester$$ExternalSyntheticLambda11.INSTANCE$ru$ivi$client$screensimpl$purchases$repository$HidePurchaseRepository$$InternalSyntheticLambda$0$88123d8d2710c692183846293fc60e2ed87d416d973713770dc273ced218569a$1);
    }
}
