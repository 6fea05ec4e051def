/*
 * Fetches the CollectionInfo of one collection for the bundle screen. Each emitted version
 * triggers an info request keyed by the id inside parameters.collectionInfo, using the
 * repository's cache, and only successful results are unwrapped and passed on.
 */
package ru.valvonex.client.screensimpl.bundle.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.client.screensimpl.bundle.repository.CollectionInfoRepository;
import ru.valvonex.models.content.CollectionInfo;

public class BundleGetCollectionInfoInteractor implements Interactor<CollectionInfo, CollectionInfoRepository.Parameters> {

    public final CollectionInfoRepository mCollectionInfoRepository;

    @Inject
    public BundleGetCollectionInfoInteractor(CollectionInfoRepository collectionInfoRepository) {
        mCollectionInfoRepository = collectionInfoRepository;
    }

    @Override
    public Observable<CollectionInfo> doBusinessLogic(CollectionInfoRepository.Parameters parameters) {
        // The request is keyed by parameters.collectionInfo.id, so the caller must pass a non-null
        // collectionInfo. A result other than SuccessResult is filtered out silently, leaving the
        // subscriber with no emission for that version instead of an error.
        return mCollectionInfoRepository.mVersionProvider.fromVersion()
                .flatMap(version -> Requester.getCollectionInfoRx(version.first, parameters.collectionInfo.id, mCollectionInfoRepository.mCache))
                .compose(RxUtils.betterErrorStackTrace())
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }
}
