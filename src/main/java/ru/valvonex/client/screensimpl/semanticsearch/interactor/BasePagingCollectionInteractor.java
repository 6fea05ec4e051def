package ru.valvonex.client.screensimpl.semanticsearch.interactor;

import android.util.SparseArray;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.tools.Optional;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.utils.Assert;

/**
 * Pages results for one RequestInfo at a time and rebuilds the whole list after each page. State
 * lives in unsynchronized fields, so calls must not overlap.
 */
@BasePresenterScope
public abstract class BasePagingCollectionInteractor<RequestInfo> implements Interactor<BasePagingCollectionInteractor.ResultModel, RequestInfo> {
    /**
     * Loaded items keyed by page index. Iteration runs in ascending key order, which keeps pages
     * in sequence.
     */
    public final SparseArray<CardlistContent[]> mContents = new SparseArray<>();
    public final Set<Integer> mUniquesContainer = new HashSet<>();

    public ResultModel mResultModel;
    public PagingParameters<RequestInfo> mParameters;
    public boolean mIsLastPageLoaded;
    public final SubscriptionController mSubscriptionController;
    public final Prefetcher mPrefetcher;


    public BasePagingCollectionInteractor(SubscriptionController subscriptionController, Prefetcher prefetcher) {
        this.mSubscriptionController = subscriptionController;
        this.mPrefetcher = prefetcher;
    }

    public abstract Observable<RequestResult<Pair<PagingParameters<RequestInfo>, CardlistContent[]>>> doRequest(PagingParameters<RequestInfo> pagingParameters);

    @Override
    public final Observable<ResultModel> doBusinessLogic(RequestInfo info) {
        Assert.assertNotNull(info);
        // A first call, or a different info, restarts at page 0 and drops everything loaded. The
        // same info moves on to the next page.
        if (mParameters == null || !mParameters.info.equals(info)) {
            mParameters = new PagingParameters<>(info, 0);
            mContents.clear();
            mUniquesContainer.clear();
            mIsLastPageLoaded = false;
        } else {
            if (mIsLastPageLoaded || mContents.indexOfKey(mParameters.page) < 0) {
                // After a short page there is nothing further, and a page that did not load must be
                // loaded again, so the same page is requested again instead of the one after it.
                mParameters = new PagingParameters<>(mParameters.info, mParameters.page);
            } else {
                mParameters = new PagingParameters<>(mParameters);
            }
        }
        // Failed results emit nothing. The repository asks for pages of 20 cards.
        Observable<ResultModel> result = doRequest(mParameters)
                .filter(answer -> answer instanceof SuccessResult)
                .map(answer -> {
                    final Pair<PagingParameters<RequestInfo>, CardlistContent[]> pair = answer.get();
                    final CardlistContent[] items = pair.second;
                    // e.g. 7 cards returned marks the last page. An exactly full final page is not
                    // detected here, so the next page gets requested.
                    mIsLastPageLoaded = items.length < 20; // if return less than page_size, then it is the end.
                    mContents.append(pair.first.page, items);
                    // The model holds every page loaded so far, not just this one.
                    return new ResultModel(mContents, mSubscriptionController);
                })
                .distinctUntilChanged();
        // Only a fresh first-page load emits an empty ResultModel ahead of the data.
        if (mParameters.page == 0 && !mIsLastPageLoaded) {// an empty model first signals that loading started
            Observable<ResultModel> isLoadingStarted = Observable.just(new ResultModel());
            result = Observable.concatArray(isLoadingStarted, result);
        }
        return result;
    }

    /**
     * Maps a flat position to an item across pages in page order. It counts raw items, before the
     * subscription filter used by ResultModel. E.g. with pages of 20 and 20, position 25 is item 5
     * of the second page. Past the end, null is wrapped.
     */
    public final Optional<IContent> getAtPosition(int position) {
        IContent result = null;
        int mark = 0;
        for (int i = 0; i < mContents.size(); i++) {
            CardlistContent[] contentItems = mContents.valueAt(i);
            if (contentItems == null) {
                continue;
            }

            // A page that ends before the position is skipped by adding its length to mark.
            if (mark + contentItems.length >= position) {
                for (IContent item : contentItems) {
                    if (mark++ == position) {
                        result = item;
                        break;
                    }
                }
            } else {
                mark = mark + contentItems.length;
            }
        }
        return Optional.of(result);
    }

    public static class ResultModel {
        public CollectionItemState[] items;

        /**
         * Leaves items null. This is the loading-started marker.
         */
        public ResultModel() {
        }

        public ResultModel(SparseArray<CardlistContent[]> contents, SubscriptionController subscriptionController) {
            Assert.assertNotNull(contents);
            // Pages are joined in page order, each card as a modern vertical poster with the badge
            // of the subscription it is in.
            if (contents != null) {
                final int arraysSize = contents.size();
                final List<CollectionItemState> list = new ArrayList<>();
                for (int index = 0; index < arraysSize; ++index) {
                    final CardlistContent[] contentItems = contents.valueAt(index);
                    if (contentItems != null) {
                        for (final CardlistContent content : contentItems) {
                            list.add(CollectionItemStateFactory.createModernVerticalPoster(
                                    content.toLightContent(), subscriptionController, false));
                        }
                    }
                }
                // No items gives an empty array, not null.
                this.items = list.toArray(new CollectionItemState[0]);
            } else {
                this.items = null;
            }
        }

        @Override
        public final String toString() {
            return "ResultModel{" +
                    "items=" + Arrays.toString(items) +
                    '}';
        }
    }
}
