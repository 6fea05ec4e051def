/*
 * Keeps the pages of one paged card-list collection in memory and turns them into one flat array
 * of item states. doBusinessLogic compares the request info with the previous one to either start
 * over at page 0 or continue from the stored parameters, then asks the subclass's doRequest for
 * that page. handleAnswer drops items already held, prefetches posters, stores the page and
 * rebuilds the ResultModel from every stored page.
 */
package ru.valvonex.client.screensimpl.collection.interactor;

import android.util.SparseArray;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.factory.CollectionItemStateFactory;
import ru.valvonex.client.screensimpl.collection.repository.PagingParameters;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.tools.Optional;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.Transform;

@BasePresenterScope
public abstract class BasePagingCollectionInteractor<RequestInfo> implements Interactor<BasePagingCollectionInteractor.ResultModel, RequestInfo> {

    /**
     * Duplicate key built from id, title and kind with +, so items differing in any of the three
     * are kept as distinct.
     */
    private static final Transform<CardlistContent, Object> CARDLIST_CONTENT_UNIQ_ID = object -> object.id + object.title + object.kind;
    /**
     * Filtered items by page index; a later accepted answer for the same page replaces its entry.
     */
    private final SparseArray<CardlistContent[]> mContents = new SparseArray<>();
    private final Prefetcher mPrefetcher;
    private final UserController mUserController;
    private final StringResourceWrapper mStringResourceWrapper;

    private PagingParameters<RequestInfo> mParameters;
    private ResultModel mResultModel;
    private boolean mIsLastPageLoaded;
    /**
     * Keys of accepted items, against which filterUnique drops repeats across pages.
     */
    private final Set<Object> mUniquesContainer = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public BasePagingCollectionInteractor(UserController userController, Prefetcher prefetcher, StringResourceWrapper stringResourceWrapper) {
        mUserController = userController;
        mPrefetcher = prefetcher;
        mStringResourceWrapper = stringResourceWrapper;
    }

    @Override
    public Observable<ResultModel> doBusinessLogic(RequestInfo requestInfo) {
        Assert.assertNotNull(requestInfo);
        // Same request info as before reuses the stored parameters; once the last page has loaded,
        // the page stays the same, so repeated calls re-request that page.
        if (mParameters != null && mParameters.info.equals(requestInfo)) {
            if (mIsLastPageLoaded) {
                mParameters = new PagingParameters<>(mParameters.info, mParameters.page);
            } else {
                mParameters = new PagingParameters<>(mParameters);
            }
        } else {
            // New or changed request info starts over at page 0 and forgets all pages, seen keys
            // and the last-page flag.
            mParameters = new PagingParameters<>(requestInfo, 0);
            mContents.clear();
            mUniquesContainer.clear();
            mIsLastPageLoaded = false;
        }

        // Captured locally so the page check below uses this call's parameters.
        final PagingParameters<RequestInfo> parameters = mParameters;

        // Failed and empty answers emit nothing. distinctUntilChanged drops a ResultModel
        // identical to the previous one, since ResultModel keeps Object's equals; handleAnswer
        // returns the same object again when a cached page is already held.
        final Observable<ResultModel> innerObservable = doRequest(parameters)
                .filter(result -> result instanceof SuccessResult)
                .filter(result -> !ArrayUtils.isEmpty(result.get().second))
                .map(result -> handleAnswer(result))
                .distinctUntilChanged();

        // Only a fresh first page emits the loading marker first; later pages append without it.
        if (parameters.page == 0 && !mIsLastPageLoaded) {
            return innerObservable.startWithItem(ResultModel.loading());
        }
        return innerObservable;
    }

    protected abstract Observable<RequestResult<Pair<PagingParameters<RequestInfo>, CardlistContent[]>>> doRequest(final PagingParameters<RequestInfo> parameters);

    public Optional<IContent> getAtPosition(final int position) {
        // Looks the position up across stored pages through ArrayUtils and wraps the result with
        // Optional.of.
        return Optional.of(ArrayUtils.getForAbsolutePosition(mContents, position));
    }

    public List<CardlistContent> getRange(final int from, final int to) {
        return ArrayUtils.rangeForAbsolutePosition(mContents, from, to);
    }

    /**
     * Resets parameters, pages and the last-page flag; the seen-key set stays, but the next
     * doBusinessLogic finds mParameters null and clears it there.
     */
    public void clear() {
        mParameters = null;
        mContents.clear();
        mIsLastPageLoaded = false;
    }

    private ResultModel handleAnswer(final RequestResult<Pair<PagingParameters<RequestInfo>, CardlistContent[]>> result) {
        final Pair<PagingParameters<RequestInfo>, CardlistContent[]> pair = result.get();
        final PagingParameters<RequestInfo> tokens = pair.first;
        final CardlistContent[] unfiltered = pair.second;

        // A page shorter than 20 items, counted before duplicate filtering, marks the end: 12
        // items set the flag, 20 do not.
        if (unfiltered.length < 20) {
            mIsLastPageLoaded = true;
        }

        final CardlistContent[] previousItems = mContents.get(tokens.page);

        // Recompute when the page is new or the answer is not from cache; a cached answer for a
        // page already held leaves mResultModel unchanged.
        if (previousItems == null || !result.fromCache()) {
            if (previousItems != null) {
                // Forget this page's old keys first, or its refreshed items would be filtered out
                // as duplicates of themselves.
                for (CardlistContent item : previousItems) {
                    mUniquesContainer.remove(CARDLIST_CONTENT_UNIQ_ID.transform(item));
                }
            }
            final CardlistContent[] filtered = ArrayUtils.filterUnique(unfiltered, mUniquesContainer, CARDLIST_CONTENT_UNIQ_ID);

            // If every item was a duplicate, nothing is stored and the previous model is returned
            // again.
            if (!ArrayUtils.isEmpty(filtered) && !ArrayUtils.isEmpty(unfiltered)) {
                mPrefetcher.enque(PosterUtils.getContentPosterUrls(filtered), false);
                mContents.put(tokens.page, filtered);
                // Rebuilt from all stored pages, with the paid footer flag read from the current
                // subscription state.
                mResultModel = new ResultModel(mContents, mUserController.hasDefaultActiveSubscription(), mStringResourceWrapper);
            }
        }

        return mResultModel;
    }

    public static class ResultModel {
        /**
         * Null in the loading marker; otherwise the items of every stored page as one array.
         */
        public CollectionItemState[] items;

        public ResultModel(SparseArray<CardlistContent[]> items, boolean needPaidFooter,
                    final StringResourceWrapper stringResourceWrapper) {
            Assert.assertNotNull(items);
            // Each card becomes one item state carrying the same needPaidFooter flag and string
            // wrapper.
            Transform<CardlistContent, CollectionItemState> convertTransform = cardlistContent -> CollectionItemStateFactory.createWithPaidFooter(
                    cardlistContent, needPaidFooter, stringResourceWrapper);

            this.items = ArrayUtils.flatMapArr(CollectionItemState.class, items, arr -> ArrayUtils.flatMap(arr, convertTransform));
        }

        /**
         * For create mark Loading Collection Items
         */
        public ResultModel() {
        }

        /**
         * Returns a new marker on each call, with items left null.
         */
        public static ResultModel loading() {
            return new ResultModel();
        }

        @Override
        public String toString() {
            return "ResultModel{" +
                    "items=" + Arrays.toString(items) +
                    '}';
        }
    }

}
