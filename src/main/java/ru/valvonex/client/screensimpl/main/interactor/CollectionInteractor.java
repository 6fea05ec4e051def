/*
 * Fetches content lists for numbered collections and keeps the latest array for each collection
 * id, so callers can later slice out index ranges without another request. doBusinessLogic asks
 * the repository with a limit, stores the unwrapped array under the caller's id and queues poster
 * images for prefetch. getRange reads from that map, and clear empties it. Unlike its neighbours
 * this class keeps its own map rather than an inherited store.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ru.valvonex.client.screensimpl.main.repository.CollectionRepository;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.utils.ArrayUtils;

public final class CollectionInteractor {
    private final CollectionRepository mRepository;
    private final Prefetcher mPrefetcher;

    /**
     * Synchronized so that single puts, gets and clears from stream callbacks and from callers do
     * not race; a new fetch for the same id replaces the old array.
     */
    public final Map<Integer, CardlistContent[]> mContents = Collections.synchronizedMap(new HashMap<>());

    public CollectionInteractor(CollectionRepository repository, Prefetcher prefetcher) {
        mRepository = repository;
        mPrefetcher = prefetcher;
    }

    public Observable<CardlistContent[]> doBusinessLogic(final Parameters parameters) {
        // A limit of zero or below falls back to 20, and one is then subtracted, so limit 20 sends
        // 19 and limit 5 sends 4.
        final int limit = (parameters.limit > 0 ? parameters.limit : 20) - 1;
        CollectionRepository.Parameters repositoryParam = new CollectionRepository.Parameters(parameters.extendParams, limit);
        return mRepository.request(repositoryParam)
                .map(RequestResult::get)
                .doOnNext(contents -> mContents.put(parameters.id, contents))
                .doOnNext(this::prefetch);
    }

    private void prefetch(final CardlistContent[] contents) {
        mPrefetcher.enque(PosterUtils.getContentPosterUrls(contents));
    }

    public final CardlistContent[] getRange(final int id, final int from, final int to) {
        final CardlistContent[] contents = mContents.get(id);
        if (ArrayUtils.inRange(contents, from) && ArrayUtils.inRange(contents, to)) {
            // The to bound is inclusive here: to + 1 is passed as the end bound.
            return ArrayUtils.getSubArray(contents, from, to + 1);
        }
        // Returned when either bound fails the inRange check, so callers must handle null.
        return null;
    }

    public final void clear() {
        mContents.clear();
    }


    public static final class Parameters {
        public final Map<String, String> extendParams;
        public final int id;
        public final int limit;

        public Parameters(int limit, int id, Map<String, String> extendParams) {
            this.limit = limit;
            this.id = id;
            this.extendParams = extendParams;
        }
    }
}
