/*
 * Fetches the watch-later queue, stores non-empty results through putResult, and passes their
 * thumbnail URLs to the prefetcher. doBusinessLogic turns Parameters.limit into an end index for
 * the controller call. Prefetching runs in a later doOnNext, so it always follows the store for
 * the same array.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.utils.ArrayUtils;

public final class WatchLaterInteractor extends ContentInteractor<UserlistContent, WatchLaterInteractor.Parameters> {

    private final WatchLaterController mWatchLaterController;
    private final Prefetcher mPrefetcher;

    public WatchLaterInteractor(WatchLaterController watchLaterController, Prefetcher prefetcher) {
        super();
        mWatchLaterController = watchLaterController;
        mPrefetcher = prefetcher;
    }

    @Override
    public Observable<UserlistContent[]> doBusinessLogic(Parameters params) {
        // The queue is read from index 0 to index to. A limit of 0 or less keeps to at 99, while a
        // limit of 20 gives to = 19.
        int to = 100 - 1;
        if (params.limit > 0) {
            to = params.limit - 1;
        }

        // Empty arrays are filtered out after the base-class check, so putResult and prefetch only
        // ever receive at least one item.
        return mWatchLaterController.getQueue(0, to, params.extendParams)
                .doOnNext(this::checkResultIsEmptyAndError)
                .map(RequestResult::get)
                .filter(ArrayUtils::notEmpty)
                .doOnNext(this::putResult)
                .doOnNext(this::prefetch);
    }

    /**
     * Collects thumbnail URLs for the given contents and hands them all to the prefetcher in one
     * enque call.
     */
    private void prefetch(UserlistContent[] contents) {
        final String[] urlsForPrefetch = PosterUtils.getContentThumbUrls(contents);
        mPrefetcher.enque(urlsForPrefetch);
    }

    /**
     * limit of 0 or less selects the default end index of 99. extendParams is passed to getQueue
     * as given.
     */
    public static final class Parameters {
        public final int limit;
        public final Map<String, String> extendParams;

        public Parameters(int limit, Map<String, String> extendParams) {
            this.limit = limit;
            this.extendParams = extendParams;
        }
    }
}
