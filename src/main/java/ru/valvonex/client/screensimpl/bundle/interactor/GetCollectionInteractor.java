/*
 * Loads one page of a collection's cards, with the page set by the LoadingPage and PageSize on the
 * passed CollectionInfo. Each emitted version runs a load over that page's index range. The stream
 * is then passed through RxUtils.throwApiExceptionIfNoResult, filtered and mapped. Each resulting
 * array is stored in mContents before it reaches the subscriber.
 */
package ru.valvonex.client.screensimpl.bundle.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.AuthImplLambda7;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.download.VideoLayerHelper;
import ru.valvonex.client.screensimpl.bundle.repository.CollectionRepository;
import ru.valvonex.client.screensimpl.bundle.repository.CollectionRepositoryLoadFunction;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;

public class GetCollectionInteractor implements Interactor<CardlistContent[], CollectionRepository.Parameters> {

    public final CollectionRepository mCollectionRepository;
    /**
     * Latest page emitted by doBusinessLogic; it is overwritten on each emission and stays null
     * until the first one.
     */
    public CardlistContent[] mContents;

    @Inject
    public GetCollectionInteractor(CollectionRepository CollectionRepository) {
        mCollectionRepository = CollectionRepository;
    }

    @Override
    public Observable<CardlistContent[]> doBusinessLogic(CollectionRepository.Parameters parameters) {
        CollectionInfo collectionInfo = parameters.collectionInfo;
        int loadingPage = collectionInfo.LoadingPage;
        int pageSize = collectionInfo.PageSize;
        // inclusive index range of the page being loaded
        int from = loadingPage * pageSize;
        // Example: LoadingPage 2 and PageSize 20 give from = 40 and a last index of 20 + 40 − 1 =
        // 59, which is twenty items. A PageSize of 0 makes the last index one below the start.
        Observable request = mCollectionRepository.mVersionProvider.fromVersion()
                .flatMap(new CollectionRepositoryLoadFunction(mCollectionRepository, parameters, from,
                        pageSize + from - 1));
        Observable prepared = MapiRequestShapes.withCallSiteErrors(request, request);
        // Here the raw request goes through RxUtils.throwApiExceptionIfNoResult before filtering,
        // whereas the other collection interactors drop non-success results with an instanceof
        // filter.
        return Observable.wrap(RxUtils.throwApiExceptionIfNoResult().apply(prepared))
                .filter(new VideoLayerHelper(18))
                .map(new AuthImplLambda7(28))
                // The loaded page is kept for the presenter's clicks, which read it by position.
                .doOnNext(contents -> mContents = (CardlistContent[]) contents);
    }
}
