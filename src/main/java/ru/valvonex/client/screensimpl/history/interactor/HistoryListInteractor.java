/*
 * Keeps watch history in pages of 20 items, keyed by page number, and returns the pages as one
 * flat array. doBusinessLogic has two modes. The first removes absolute positions from the stored
 * pages. The second loads page 0 on a reload or first call, or else the next page, from
 * WatchHistoryController, stores it, prefetches screenshots and returns the flattened list.
 * mContents, mPageParameters and mIsLastPageLoaded are changed inside the Observable callbacks, so
 * each result depends on every earlier call.
 */
package ru.valvonex.client.screensimpl.history.interactor;

import android.util.SparseArray;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.WatchHistoryController;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.models.content.WatchHistoryContent;
import ru.valvonex.tools.Optional;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.utils.ArrayUtils;

/**
 * Класс для управления загрузкой/обновлением/удалением просматриваемых в данный момент видяшек (с учетом прелоада страниц)
 */
@BasePresenterScope
public class HistoryListInteractor implements Interactor<HistoryListInteractor.Result, HistoryListInteractor.Parameters> {
    /**
     * SparseArray keeps its keys sorted, so valueAt order is page order. Both flattening and
     * removal rely on that order.
     */
    public final SparseArray<List<WatchHistoryContent>> mContents = new SparseArray<List<WatchHistoryContent>>();
    /**
     * Set when a page comes back with fewer than 20 items; no further page is fetched until a
     * reload clears it.
     */
    public boolean mIsLastPageLoaded;
    /**
     * Null before the first load, which makes the next load start at page 0.
     */
    public PageParameters mPageParameters;
    public final WatchHistoryController mWatchHistoryController;
    public final Prefetcher mPrefetcher;

    @Inject
    public HistoryListInteractor(WatchHistoryController watchHistoryController, Prefetcher prefetcher) {
        mWatchHistoryController = watchHistoryController;
        mPrefetcher = prefetcher;
    }

    /**
     * Flattens the pages in ascending page order and skips null lists and null items, so absolute
     * positions follow the order shown. Example: {0:[a,b], 1:[c]} gives [a,b,c].
     */
    public static WatchHistoryContent[] transformContents(final SparseArray<List<WatchHistoryContent>> contents) {
        final WatchHistoryContent[] result = new WatchHistoryContent[ArrayUtils.sizeOfArrayWithList(contents)];
        int index = 0;
        for (int i = 0; i < contents.size(); i++) {
            final List<WatchHistoryContent> list = contents.valueAt(i);
            if (list != null) {
                for (WatchHistoryContent content : list) {
                    if (content != null) {
                        result[index++] = content;
                    }
                }
            }
        }
        return result;
    }

    public Optional<WatchHistoryContent> getAtPosition(int index) {
        return Optional.of(ArrayUtils.getForAbsolutePositionInArrayWithList(mContents, index));
    }

    @Override
    public Observable<Result> doBusinessLogic(final Parameters parameters) {
        if (!ArrayUtils.isEmpty(parameters.mExcludedPositions)) {
            // drop the excluded absolute positions from the stored pages, last one first
            return Observable.fromCallable(() -> {
                        final int[] excluded = parameters.mExcludedPositions;
                        // Handling the highest position first keeps the lower positions still to
                        // be processed valid when the input is ascending. Example: excluding [1,3]
                        // from [a,b,c,d] removes d, then b, leaving [a,c].
                        for (int j = excluded.length - 1; j >= 0; j--) {
                            int offset = 0;
                            for (int i = 0; i < mContents.size(); i++) {
                                final List<WatchHistoryContent> list = mContents.valueAt(i);
                                if (list != null) {
                                    // offset is the absolute index of this page's first item.
                                    // Example: with pages of 20 and 5 items, position 22 falls in
                                    // the second page at index 2. A position past every page
                                    // removes nothing.
                                    if (excluded[j] >= offset && excluded[j] < offset + list.size()) {
                                        list.remove(excluded[j] - offset);
                                        break;
                                    }
                                    offset += list.size();
                                }
                            }
                        }
                        // Removal keeps the current end-of-list flag; it does not re-query the
                        // controller.
                        return transformContents(mContents);
                    })
                    .map(contents -> new Result(contents, !mIsLastPageLoaded));
        } else {
            return Observable.fromCallable(() -> {
                        // After page 2, for example, this asks for page 3, which holds items 60 to
                        // 79.
                        if (mPageParameters == null || parameters.mIsReloadAll) {
                            mIsLastPageLoaded = false;
                            return new PageParameters(0);
                        }
                        return new PageParameters(1 + mPageParameters.page);
                    })
                    // the next page is requested only while the last one hasn't been loaded
                    .flatMap(pageParameters -> mIsLastPageLoaded
                            ? Observable.<PageParameters>empty()
                            : Observable.just(pageParameters))
                    .doOnNext(pageParameters -> mPageParameters = pageParameters)
                    .map(pageParameters -> {
                        final WatchHistoryContent[] loaded = mWatchHistoryController.getWatchHistoryIndices(pageParameters.from, pageParameters.to, parameters.mIsReloadAll);
                        // Pages are cleared only after the controller returns, so a throwing call
                        // leaves the old pages in place.
                        if (parameters.mIsReloadAll) {
                            mContents.clear();
                        }
                        // A null answer is stored as an empty page, which also marks the end of
                        // the list.
                        final List<WatchHistoryContent> page = loaded != null
                                ? new ArrayList<>(Arrays.asList(loaded))
                                : new ArrayList<>();
                        mContents.put(pageParameters.page, page);
                        // The range is inclusive, so the expected size is 20: 20 items keep paging
                        // open, while 19 close it.
                        mIsLastPageLoaded = page.size() < pageParameters.to - pageParameters.from + 1;
                        return transformContents(mContents);
                    })
                    .distinct(contents -> Arrays.asList(contents))
                    .doOnNext(contents -> {
                        // Prefetches screenshots for every stored item, not just the new page,
                        // each time a changed list is emitted.
                        for (WatchHistoryContent content : contents) {
                            if (content != null && content.screenshot_url != null) {
                                mPrefetcher.prefetch(content.screenshot_url);
                            }
                        }
                    })
                    .map(contents -> new Result(contents, !mIsLastPageLoaded));
        }
    }

    /**
     * Flattens the current pages without loading anything.
     */
    public WatchHistoryContent[] getStoredContents() {
        return transformContents(mContents);
    }

    public static final class PageParameters {
        public final int page;
        public int from;
        public final int to;

        /**
         * Page n spans the inclusive range n*20 to n*20+19; page 2, for example, covers 40 to 59.
         */
        public PageParameters(final int numPage) {
            this.page = numPage;
            this.from = this.page * 20;
            this.to = this.from + 20 - 1;
        }
    }

    public static final class Result {
        public final WatchHistoryContent[] contents;
        /**
         * True while the last page has not been reached, so another page may still be requested.
         */
        public final boolean appendPreloading;

        public Result(final WatchHistoryContent[] contents,
                      final boolean appendPreloading) {
            this.contents = contents;
            this.appendPreloading = appendPreloading;
        }
    }

    public static class Parameters {
        /**
         * A non-empty array selects removal, and then mIsReloadAll is not read.
         */
        public final int[] mExcludedPositions;
        public final boolean mIsReloadAll;

        public Parameters(final int[] excludedPositions, final boolean isReloadAll) {
            mExcludedPositions = excludedPositions;
            mIsReloadAll = isReloadAll;
        }
    }
}
