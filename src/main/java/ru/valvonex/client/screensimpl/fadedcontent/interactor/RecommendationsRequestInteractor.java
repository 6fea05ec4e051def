/*
 * Turns a content item into a stream of card-list arrays. The repository's version source is
 * flat-mapped through a per-content request and then mapped. The results are deduplicated by
 * element equality, stored as the interactor's contents, and passed on only when non-empty.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiPredicate;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.AuthImplLambda7;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.repository.CancelPreorderRepositoryFunction;
import ru.valvonex.client.screensimpl.fadedcontent.repository.RecommendationsRequestRepository;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.CollectionUtils;

@BasePresenterScope
public class RecommendationsRequestInteractor extends ContentInteractor<CardlistContent, IContent> {

    /**
     * Only its version provider is read here, and every doBusinessLogic call starts from it.
     */
    public final RecommendationsRequestRepository mRepository;

    @Inject
    public RecommendationsRequestInteractor(RecommendationsRequestRepository repository) {
        mRepository = repository;
    }

    /**
     * Builds a new chain on each call. An empty result still replaces mContents with an empty list
     * before it is dropped, so earlier contents do not survive it.
     */
    @Override
    public final Observable<CardlistContent[]> doBusinessLogic(IContent content) {
        // Each emission of the version source starts a new request for the same content, so a
        // version change reloads the card lists. The 1 and 28 are passed on unchanged.
        Observable map = mRepository.mVersionProvider.fromVersion()
                .flatMap(new CancelPreorderRepositoryFunction(content, 1))
                .map(new AuthImplLambda7(28));
        // Consecutive results with equal items are dropped. The side effect and
        // the filter below therefore only see changed values.
        // As in CreatorsRequestInteractor, each changed array is kept as the contents, and an
        // empty one goes no further.
        Observable filter = map.distinctUntilChanged((BiPredicate) (previous, current) -> Arrays.equals((Object[]) previous, (Object[]) current))
                .doOnNext(items -> mContents = new CopyOnWriteArrayList<>((CardlistContent[]) items))
                .filter(items -> !CollectionUtils.isEmpty(mContents));
        // The stack-trace transformer wraps the filtered stream, and Observable.wrap turns the
        // resulting source back into an Observable for the return type.
        return Observable.wrap(RxUtils.betterErrorStackTrace().apply(filter));
    }
}
