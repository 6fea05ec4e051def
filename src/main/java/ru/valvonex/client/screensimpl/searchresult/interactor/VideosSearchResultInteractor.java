/*
 * Pages video search results for one query and age value into an in-memory cache. It emits the
 * whole cache as CollectionItemState arrays whose paid footer depends on the user's subscription.
 * doBusinessLogic serves a cached page, seeds page 0 from the init data, or requests the next
 * 20-item range. Before a requested page is stored and prefetched, any new item whose id-and-kind
 * key is already cached is dropped. The first Parameters object is kept and its page counter is
 * advanced in place, so repeated calls walk forward through the results.
 */
package ru.valvonex.client.screensimpl.searchresult.interactor;

import android.util.SparseArray;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.HashSet;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.factory.CollectionItemStateFactory;
import ru.valvonex.client.screensimpl.search.repository.ContentSearchRepository;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.screen.initdata.SearchResultInitData;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.Transform;

public final class VideosSearchResultInteractor {
    /**
     * Maps each page number to its raw contents. getItems flattens these as they are, because
     * duplicates are removed only when a page is stored.
     */
    public final SparseArray<CardlistContent[]> mFilmsFullCache = new SparseArray<>();
    private final ContentSearchRepository mContentSearchRepository;
    private final UserController mUserController;
    private final Prefetcher mPrefetcher;
    private final StringResourceWrapper mStringResourceWrapper;
    private static final CardlistContent[] EMPTY_CARDLIST_CONTENTS = new CardlistContent[0];
    private Parameters mParameters;


    public VideosSearchResultInteractor(ContentSearchRepository contentSearchRepository,
                                        UserController userController, Prefetcher prefetcher,
                                        StringResourceWrapper stringResourceWrapper) {
        mContentSearchRepository = contentSearchRepository;
        mUserController = userController;
        mPrefetcher = prefetcher;
        mStringResourceWrapper = stringResourceWrapper;
    }

    public Observable<Result> doBusinessLogic(Parameters parameters) {
        Assert.assertNotNull(parameters);
        if (mParameters == null) {
            mParameters = parameters;
        }
        // The page is captured before any increment, so a response is stored under the page it was
        // requested for.
        final int page = mParameters.page;
        if (mFilmsFullCache.size() > 0 && ArrayUtils.notEmpty(mFilmsFullCache.get(page))) {
            return getResult();
        } else if (ArrayUtils.notEmpty(mParameters.searchResultInitData.contentItems) && mParameters.page == 0) {
            mFilmsFullCache.put(0, mParameters.searchResultInitData.contentItems);
            mParameters.page++;
            return getResult();
        } else {
            // pages of 20 items
            final int from = mParameters.page * 20;
            final int to = from + 20 - 1;
            // Unlike the persons flow, the counter advances before the request. A failed or empty
            // response therefore still moves the next call on to the following range.
            mParameters.page++;
            // An empty response is filtered out and emits no Result. Otherwise the new contents
            // are prefetched, and flatMap, with no concurrency limit, replaces them with getResult
            // over the whole cache.
            return mContentSearchRepository.request(new ContentSearchRepository.Params(mParameters.searchResultInitData.query, from, to, mParameters.age))
                    .compose(RxUtils.betterErrorStackTrace())
                    .filter(RequestResult::notEmpty)
                    .map(RequestResult::get)
                    .map(cardlistContents -> {
                        // Any contents already stored for this page stay ahead of the new ones in
                        // the concatenated array.
                        final CardlistContent[] currentCachedContents = mFilmsFullCache.get(page);

                        // The keys of every cached item on every page form the set that the new
                        // contents are checked against.
                        final Object[] objects = ArrayUtils.flatMapArr(Object.class,
                                mFilmsFullCache,
                                arr -> ArrayUtils.flatMap(arr, CARDLIST_CONTENT_UNIQUE_ID));

                        final HashSet<Object> set = new HashSet<>();
                        Collections.addAll(set, objects);

                        final CardlistContent[] newContentArray = ArrayUtils.filterUnique(cardlistContents, set, CARDLIST_CONTENT_UNIQUE_ID);
                        final boolean newArrayEmpty = ArrayUtils.isEmpty(newContentArray);
                        mFilmsFullCache.put(page, ArrayUtils.concat(currentCachedContents, newContentArray));
                        // The returned array feeds only prefetch; the emitted Result comes from
                        // the whole cache.
                        return newArrayEmpty ? EMPTY_CARDLIST_CONTENTS : newContentArray;
                    })
                    .doOnNext(this::prefetch)
                    .flatMap(event -> getResult(), Integer.MAX_VALUE);
        }
    }

    private Observable<Result> getResult() {
        return Observable.fromCallable(this::getItems).map(items -> {
            // The subscription state is read once per emission and applied to every item's paid
            // footer.
            final boolean isSubscriptionActive = mUserController.hasActiveSubscription();
            final CollectionItemState[] itemStates = new CollectionItemState[items.length];
            for (int i = 0; i < items.length; i++) {
                itemStates[i] = CollectionItemStateFactory.createWithPaidFooter(items[i], isSubscriptionActive, mStringResourceWrapper);
            }
            return new Result(itemStates);
        });
    }

    private CardlistContent[] getItems() {
        return ArrayUtils.flatMapArr(CardlistContent.class, mFilmsFullCache, arr -> arr);
    }

    /**
     * The key mixes id and kind: id 5 with kind 2 gives 5 + 62 = 67.
     */
    private static final Transform<CardlistContent, Object> CARDLIST_CONTENT_UNIQUE_ID = cardlistContent -> cardlistContent.id + cardlistContent.kind * 31;

    private void prefetch(CardlistContent[] contentItems) {
        mPrefetcher.enqueue(PosterUtils.getContentPosterUrls(contentItems));
    }

    public static final class Parameters {

        @Value
        public SearchResultInitData searchResultInitData;
        @Value
        public int page;
        /**
         * Passed unchanged into every repository request.
         */
        @Value
        public String age;

        public Parameters(SearchResultInitData searchResultInitData, String age) {
            this.searchResultInitData = searchResultInitData;
            page = 0;
            this.age = age;
        }
    }

    public static final class Result {
        @Value
        public CollectionItemState[] itemStates;

        public Result(CollectionItemState[] itemStates) {
            this.itemStates = itemStates;
        }
    }
}
