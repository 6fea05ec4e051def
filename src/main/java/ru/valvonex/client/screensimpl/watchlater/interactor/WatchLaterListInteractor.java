/*
 * Loads the watch-later list page by page through WatchLaterController and keeps every fetched
 * page in a SparseArray keyed by page index, handing callers the whole list flattened in page
 * order. doBusinessLogic either removes items locally by absolute position, or fetches the next
 * page (first clearing all pages on a full reload), stores it and passes the flattened list to the
 * Prefetcher. mIsLastPageLoaded records whether the latest fetch came back empty and sets
 * Result.appendPreloading.
 */
package ru.valvonex.client.screensimpl.watchlater.interactor;

import android.util.SparseArray;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.tools.Optional;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.utils.ArrayUtils;

@BasePresenterScope
public class WatchLaterListInteractor implements Interactor<WatchLaterListInteractor.Result, WatchLaterListInteractor.Parameters> {

    public final WatchLaterController mWatchLaterController;
    public final Prefetcher mPrefetcher;

    /**
     * Page index to that page's items; the number of keys decides which page is fetched next.
     */
    public final SparseArray<List<UserlistContent>> mContents = new SparseArray<>();
    public PageParameters mPageParameters;
    public boolean mIsLastPageLoaded;

    @Inject
    public WatchLaterListInteractor(WatchLaterController watchLaterController,
                                    Prefetcher prefetcher) {
        mWatchLaterController = watchLaterController;
        mPrefetcher = prefetcher;
    }

    /**
     * Walks pages in ascending key order and copies items into an array sized by ArrayUtils,
     * skipping null pages and null items.
     */
    public static UserlistContent[] transformContents(SparseArray<List<UserlistContent>> contents) {
        final UserlistContent[] result = new UserlistContent[ArrayUtils.sizeOfArrayWithList(contents)];
        int j = 0;
        for (int i = 0; i < contents.size(); i++) {
            final List<UserlistContent> page = contents.valueAt(i);
            if (page != null) {
                for (UserlistContent content : page) {
                    if (content != null) {
                        result[j++] = content;
                    }
                }
            }
        }
        return result;
    }

    public Optional<UserlistContent> getAtPosition(int position) {
        return Optional.of(ArrayUtils.getForAbsolutePositionInArrayWithList(mContents, position));
    }

    public UserlistContent[] getStoredContents() {
        return transformContents(mContents);
    }

    @Override
    public Observable<Result> doBusinessLogic(Parameters param) {
        if (!ArrayUtils.isEmpty(param.mExcludedPositions)) {
            // Drop the excluded items locally without reloading pages
            return Observable.fromCallable(() -> {
                        UserlistContent[] contents = transformContents(mContents);
                        contents = ArrayUtils.removeAtIndices(contents, param.mExcludedPositions);
                        // Remaining items collapse into page 0, so the next fetch uses page index
                        // 1, items 20 to 39.
                        mContents.clear();
                        mContents.append(0, ArrayUtils.arrayToList(contents));
                        return contents;
                    })
                    .map(content -> new Result(content, !mIsLastPageLoaded));
        }
        return Observable.fromCallable(() -> {
                    if (param.mIsReloadAll) {
                        mContents.clear();
                    }
                    // Next page index is the count of stored pages: with pages 0 and 1 stored,
                    // page 2 requests items 40 to 59.
                    mPageParameters = new PageParameters(mContents.size());
                    return mPageParameters;
                })
                .flatMap(p -> mWatchLaterController.getUserListInfo(p.from, p.to, 0))
                .map(r -> r.result)
                .doOnNext(r -> mContents.put(mPageParameters.page, r))
                .map(r -> {
                    // An empty page marks the end of the list, so appendPreloading becomes false.
                    mIsLastPageLoaded = ArrayUtils.isEmpty(r);
                    return transformContents(mContents);
                })
                .distinct(r -> true)
                .doOnNext(contents -> mPrefetcher.append(ArrayUtils.arrayToList(contents)))
                .map(contents -> new Result(contents, !mIsLastPageLoaded));
    }

    public static final class Result {

        public final UserlistContent[] contents;
        /**
         * True while the last fetched page was non-empty, so another page may follow.
         */
        public final boolean appendPreloading;

        public Result(UserlistContent[] contents, boolean appendPreloading) {
            this.contents = contents;
            this.appendPreloading = appendPreloading;
        }
    }

    public static final class PageParameters {

        public final int page;
        public int from;
        public final int to;

        public PageParameters(int page) {
            this.page = page;
            // Fixed page size of 20 with an inclusive end: page 3 gives from 60 and to 79.
            this.from = page * 20;
            this.to = from + 20 - 1;
        }
    }

    public static class Parameters {

        /**
         * Absolute positions in the flattened list; when non-empty, no page is fetched and
         * mIsReloadAll is ignored.
         */
        public final int[] mExcludedPositions;
        public final boolean mIsReloadAll;

        public Parameters(int[] excludedPositions, boolean isReloadAll) {
            mExcludedPositions = excludedPositions;
            mIsReloadAll = isReloadAll;
        }
    }
}
