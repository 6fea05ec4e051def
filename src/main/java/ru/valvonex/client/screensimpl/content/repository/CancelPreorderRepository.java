package ru.valvonex.client.screensimpl.content.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.AuthImpl$$ExternalSyntheticLambda13;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.ArrayUtils$$ExternalSyntheticLambda1;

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
        // After the per-version request, a filter drops some results. A subscriber may therefore
        // see fewer emissions than versions, or none at all.
        return mVersionProvider.fromVersion()
                .flatMap(new AuthImpl$$ExternalSyntheticLambda13(content))
                .filter(ArrayUtils$$ExternalSyntheticLambda1.INSTANCE$ru$ivi$client$screensimpl$content$repository$CancelPreorderRepository$$InternalSyntheticLambda$0$b1718e31af57691be06ca1ac64da65d3238b9325c258fe445febc0aa8368444e$1);
    }
}
