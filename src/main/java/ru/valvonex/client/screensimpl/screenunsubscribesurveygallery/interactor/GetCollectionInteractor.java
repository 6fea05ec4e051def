/*
 * Loads a collection page by page and turns all loaded pages into one flat list of
 * CollectionItemState. doBusinessLogic decides whether a call continues paging with the previous
 * parameters or starts over, in which case the cached pages are cleared. Repository results are
 * filtered down to successes, stored per page in mContents, and poster URLs are queued for
 * prefetch. The whole list is then rebuilt into mResultModel. mParameters, mContents and
 * mResultModel persist between calls, so the instance holds the state for a single collection
 * listing.
 */
package ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.interactor;

import android.support.v4.util.Pair;
import android.util.SparseArray;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.factory.CollectionItemStateFactory;
import ru.valvonex.client.screensimpl.collection.repository.PagingParameters;
import ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.repository.GetCollectionRepository;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class GetCollectionInteractor {
    private final UserController mUserController;
    private final StringResourceWrapper mStrings;
    private final Prefetcher mPrefetcher;

    private final GetCollectionRepository mGetCollectionRepository;

    private PagingParameters<Parameters> mParameters;

    public final SparseArray<CardlistContent[]> mContents = new SparseArray<>();

    public ResultModel mResultModel;

    public GetCollectionInteractor(
            UserController userController,
            StringResourceWrapper strings,
            Prefetcher prefetcher,
            GetCollectionRepository getCollectionRepository
    ) {
        mUserController = userController;
        mStrings = strings;
        mPrefetcher = prefetcher;
        mGetCollectionRepository = getCollectionRepository;
    }

    public Observable<ResultModel> doBusinessLogic(Parameters parameters) {
        Assert.assertNotNull(parameters);

        // Parameters does not override equals, so only the very same Parameters instance counts as
        // a repeat; an equal-valued new instance resets paging and drops cached pages.
        if (mParameters != null && mParameters.info.equals(parameters)) {
            mParameters = new PagingParameters<>(mParameters);
        } else {
            mParameters = new PagingParameters<>(parameters);
            // Clearing prevents pages from a previous collection or sort from being merged into
            // the new list.
            mContents.clear();
        }

        // A cached result for an already stored page returns the same mResultModel instance, and
        // distinctUntilChanged with identity comparison then suppresses that repeat emission.
        Observable<ResultModel> o = mGetCollectionRepository.request(mParameters)
                .filter(result -> result instanceof SuccessResult)
                .map(this::handleAnswer)
                .distinctUntilChanged(Functions.identity());
        // On the first page an empty ResultModel with null items is emitted before any loaded
        // data.
        if (mParameters.page == 0) {
            return o.startWithItem(new ResultModel());

        } else {
            return o;
        }
    }

    private ResultModel handleAnswer(RequestResult<Pair<PagingParameters<Parameters>, CardlistContent[]>> result) {
        final Pair<PagingParameters<Parameters>, CardlistContent[]> pair = result.get();
        final PagingParameters<Parameters> parameters = pair.first;
        final CardlistContent[] content = pair.second;

        // A page is (re)stored when it is new or the result came fresh rather than from cache; a
        // cached copy of a page already held changes nothing.
        if (mContents.get(parameters.page) == null || !result.fromCache()){
            mPrefetcher.enque(PosterUtils.getContentPosterUrls(content));
            mContents.put(parameters.page, content);
            mResultModel = new ResultModel(transformContentToPoster());
            return mResultModel;
        } else {
            return mResultModel;
        }
    }

    private CollectionItemState[] transformContentToPoster() {
        final int size = ArrayUtils.sizeOf(mContents);
        final CollectionItemState[] items = new CollectionItemState[size];
        int index = 0;
        // SparseArray iterates in ascending key order, so pages flatten in page order: page 0 with
        // 20 items fills indices 0 to 19, and page 1 fills 20 to 39.
        for (int i = 0, length = mContents.size(); i < length; i++) {
            final CardlistContent[] contents = mContents.valueAt(i);
            if (contents != null) for (CardlistContent content : contents) {
                final CollectionItemState item = CollectionItemStateFactory.createWithOneGenreSubtitle(content, mStrings);
                items[index++] = item;
            }
        }
        return items;
    }

    /**
     * No equals or hashCode override, so comparisons use object identity.
     */
    public static final class Parameters {
        public Parameters(int collectionId, String sort) {
            this.collectionId = collectionId;
            this.sort = sort;
        }

        public int collectionId;
        public String sort;
    }

    public static final class ResultModel {
        public CollectionItemState[] items;

        /**
         * Leaves items null; used as the placeholder emitted on the first page.
         */
        public ResultModel() {
        }

        public ResultModel(CollectionItemState[] items) {
            this.items = items;
        }
    }
}
