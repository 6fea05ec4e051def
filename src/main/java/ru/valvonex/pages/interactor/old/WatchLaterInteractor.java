/*
 * Loads the user's watch-later queue. doBusinessLogic asks the controller for the leading
 * positions of the queue from cache and server and drops empty arrays. Each non-empty array is
 * stored through putResult, and then its thumbnail URLs are queued in the prefetcher. Parameters
 * carries the page size and the extra request parameters.
 */
package ru.valvonex.pages.interactor.old;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.LoadType;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.utils.ArrayUtils;

@BasePresenterScope
public final class WatchLaterInteractor extends ContentInteractor<UserlistContent, WatchLaterInteractor.Parameters> {

    private final WatchLaterController mWatchLaterController;
    private final Prefetcher mPrefetcher;

    @Inject
    public WatchLaterInteractor(WatchLaterController userDataController,
                                Prefetcher prefetcher) {
        mWatchLaterController = userDataController;
        mPrefetcher = prefetcher;
    }

    @Override
    public final Observable<UserlistContent[]> doBusinessLogic(Parameters args) {
        // A non-positive limit falls back to 100. The end index passed below is limit - 1, so
        // limit 20 requests 0 to 19, while limit 0 or -5 requests 0 to 99.
        final int limit = args.limit > 0 ? args.limit : 100;
        return mWatchLaterController.getQueue(
                        0,
                        limit - 1,
                        args.extendParams,
                        LoadType.FROM_CACHE_AND_SERVER)
                .doOnNext(this::checkResultIsEmptyAndError)
                .map(RequestResult::get)
                .filter(ArrayUtils::notEmpty)
                .doOnNext(this::putResult)
                .doOnNext(this::prefetch);
    }

    private void prefetch(final UserlistContent[] userlistContents) {
        // Collects thumbnail URLs for every item in the array through PosterUtils and queues them
        // with false as the second argument.
        mPrefetcher.enque(PosterUtils.getContentThumbUrls(userlistContents), false);
    }

    public static class Parameters {
        public final int limit;
        public final Map<String, String> extendParams;

        public Parameters(int limit, Map<String, String> extendParams) {
            this.limit = limit;
            this.extendParams = extendParams;
        }
    }
}
