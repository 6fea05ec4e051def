/*
 * Fetches the first items of collections and keeps each list under the caller's id for position
 * lookups. doBusinessLogic requests indices 0 to limit minus one, stores the array under
 * parameters.id, replacing any earlier list for that id, prefetches poster images and emits the
 * array. getAtPosition, getRange and getSize read that store, and clear empties it for every id.
 */
package ru.valvonex.pages.interactor.old;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.pages.repository.old.CollectionRepository;
import ru.valvonex.tools.Optional;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.utils.ArrayUtils;

@BasePresenterScope
public final class CollectionInteractor implements Interactor<CardlistContent[], CollectionInteractor.Parameters> {

    public static final int DEFAULT_FAKE_COLLECTIONS_ITEMS = 100;

    /**
     * Collections.synchronizedMap makes each single get, put and clear atomic.
     */
    private final Map<Integer, CardlistContent[]> mContents = Collections.synchronizedMap(new HashMap<Integer, CardlistContent[]>());
    private final CollectionRepository mRepository;
    private final Prefetcher mPrefetcher;

    @Inject
    public CollectionInteractor(CollectionRepository repository,
                                Prefetcher prefetcher) {
        mRepository = repository;
        mPrefetcher = prefetcher;
    }

    @Override
    public Observable<CardlistContent[]> doBusinessLogic(CollectionInteractor.Parameters parameters) {
        // A limit of 0 or below falls back to 20, giving the range 0 to 19.
        int limit = parameters.limit > 0 ? parameters.limit : 20;
        return mRepository.request(new CollectionRepository.Parameters(parameters.extendParams, 0, limit - 1))
                .map(RequestResult::get)
                .doOnNext(collectionList -> mContents.put(parameters.id, collectionList))
                .doOnNext(this::prefetch);
    }

    private void prefetch(CardlistContent[] collectionList) {
        mPrefetcher.enque(PosterUtils.getContentPosterUrls(collectionList), false);
    }

    public final Optional<CardlistContent> getAtPosition(int collectionId, int position) {
        CardlistContent[] collectionList = mContents.get(collectionId);
        // Any position that ArrayUtils.inRange rejects yields an empty Optional instead of an
        // exception.
        if (ArrayUtils.inRange(collectionList, position)) {
            return Optional.of(collectionList[position]);
        }
        return Optional.empty();
    }

    public final CardlistContent[] getRange(int collectionId, int from, int till) {
        CardlistContent[] collectionList = mContents.get(collectionId);
        boolean isFromValid = ArrayUtils.inRange(collectionList, from);
        boolean isTillValid = ArrayUtils.inRange(collectionList, till);
        // till is inclusive, so till + 1 is passed on as the end; if either bound fails, null is
        // returned rather than a partial slice.
        if (isFromValid && isTillValid) {
            return ArrayUtils.getSubArray(collectionList, from, till + 1);
        }
        return null;
    }

    public final int getSize(int collectionId) {
        // An id with no stored list passes null to ArrayUtils.getLength.
        return ArrayUtils.getLength(mContents.get(collectionId));
    }

    public final void clear() {
        mContents.clear();
    }

    public static class Parameters {
        public final int limit;
        public final int id;
        public final Map<String, String> extendParams;

        /**
         * limit and id are stored as given; id serves only as the map key and is not sent to the
         * repository.
         */
        public Parameters(int limit, int id, Map<String, String> extendParams) {
            this.limit = limit;
            this.id = id;
            this.extendParams = extendParams;
        }
    }
}
