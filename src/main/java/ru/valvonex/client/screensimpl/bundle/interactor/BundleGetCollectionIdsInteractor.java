/*
 * Loads the cards of one collection for the bundle screen. Each version from the repository's
 * version provider starts a collection request for parameters.id, using the repository's cache.
 * Only successful results reach the subscriber, unwrapped to the card array.
 */
package ru.valvonex.client.screensimpl.bundle.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.client.screensimpl.bundle.repository.CollectionIdsRepository;
import ru.valvonex.models.content.CardlistContent;

public class BundleGetCollectionIdsInteractor implements Interactor<CardlistContent[], CollectionIdsRepository.Parameters> {

    public final CollectionIdsRepository mCollectionIdsRepository;

    @Inject
    public BundleGetCollectionIdsInteractor(CollectionIdsRepository collectionIdsRepository) {
        mCollectionIdsRepository = collectionIdsRepository;
    }

    @Override
    public Observable<CardlistContent[]> doBusinessLogic(CollectionIdsRepository.Parameters parameters) {
        // A result that is not a SuccessResult is dropped by the filter rather than turned into an
        // error, so the caller then gets no item for that version.
        return mCollectionIdsRepository.mVersionProvider.fromVersion()
                .flatMap(version -> Requester.loadCollectionRx(version.first, parameters.id, 0, 19, 19, true, mCollectionIdsRepository.mCache))
                .compose(RxUtils.betterErrorStackTrace())
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }
}
