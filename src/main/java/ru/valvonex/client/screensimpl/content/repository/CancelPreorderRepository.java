package ru.valvonex.client.screensimpl.content.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.client.screensimpl.fadedcontent.repository.CancelPreorderRepositoryFunction;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.content.IContent;

/**
 * Repository keyed by IContent that emits IviPurchase results. It holds no cache, only the version
 * runner.
 */
@BasePresenterScope
public class CancelPreorderRepository implements Repository<IviPurchase, IContent> {
    public final VersionInfoProvider.Runner mVersionProvider;

    @Inject
    public CancelPreorderRepository(VersionInfoProvider.Runner versionProvider) {
        mVersionProvider = versionProvider;
    }

    @Override
    public Observable<RequestResult<IviPurchase>> request(IContent content) {
        // After the per-version cancel request, failed results are dropped, as the add and remove
        // favourite repositories do. A subscriber may therefore see fewer emissions than
        // versions, or none at all.
        return mVersionProvider.fromVersion()
                .flatMap(new CancelPreorderRepositoryFunction(content, 0))
                .filter(result -> result instanceof SuccessResult);
    }
}
