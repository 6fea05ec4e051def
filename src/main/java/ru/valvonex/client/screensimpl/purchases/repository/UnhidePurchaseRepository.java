/*
 * Implements the same Repository contract as the hide repository for
 * HideOrUnhidePurchaseInteractor parameters. The chain starts from fromVersion and flat-maps each
 * emission through a function built from the params. It then applies the RxUtils transformer
 * through compose and finally a shared predicate as a filter. The injected runner is the only
 * state.
 */
package ru.valvonex.client.screensimpl.purchases.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda14;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.client.screensimpl.purchases.interactor.HideOrUnhidePurchaseInteractor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.Season$$ExternalSyntheticLambda0;

/**
 * Репозиторий для запроса на раскрытие покупки
 */
@BasePresenterScope
public class UnhidePurchaseRepository implements Repository<Boolean, HideOrUnhidePurchaseInteractor.Parameters> {
    /**
     * Final and set only by the injected constructor, so all requests reuse this runner.
     */
    public final VersionInfoProvider.Runner mVersionProvider;

    @Inject
    public UnhidePurchaseRepository(VersionInfoProvider.Runner versionProvider) {
        mVersionProvider = versionProvider;
    }

    @Override
    public Observable<RequestResult<Boolean>> request(HideOrUnhidePurchaseInteractor.Parameters params) {
        // A new chain is built per call. Since compose precedes filter, the predicate only tests
        // items that transformer lets through.
        return mVersionProvider
                .fromVersion()
                .flatMap(new BillingManager$$ExternalSyntheticLambda14(params))
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(Season$$ExternalSyntheticLambda0.INSTANCE$ru$ivi$client$screensimpl$purchases$repository$UnhidePurchaseRepository$$InternalSyntheticLambda$0$4e26b664d75b839d644854039e883fdad919a705238965c44754106b7ff9845a$1);
    }
}
