/*
 * Loads the recently watched videos list, capped by the caller's limit or 100 when none is given.
 * Only successful results pass, and each is checked by the inherited checkResultIsEmptyAndError
 * before it is unwrapped. Empty arrays are dropped. A non-empty array goes to putResult, and then
 * its thumbnails are queued for prefetch.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.screensimpl.main.repository.ContinueWatchRepository;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.content.LastWatchedVideo;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.utils.ArrayUtils;

public final class ContinueWatchInteractor extends ContentInteractor<LastWatchedVideo, ContinueWatchInteractor.Parameters> {
    private final ContinueWatchRepository mRepository;
    private final Prefetcher mPrefetcher;

    public ContinueWatchInteractor(ContinueWatchRepository repository, Prefetcher prefetcher) {
        mRepository = repository;
        mPrefetcher = prefetcher;
    }

    @Override
    public Observable<LastWatchedVideo[]> doBusinessLogic(final Parameters parameters) {
        // Same off-by-one shaping as elsewhere: limit 0 sends 99 and limit 10 sends 9.
        final int count = (parameters.limit > 0 ? parameters.limit : 100) - 1;
        ContinueWatchRepository.Parameters param = new ContinueWatchRepository.Parameters(count, parameters.extendParams);
        // Because empty arrays are filtered out, an empty list produces no emission and putResult
        // is not called for it.
        return mRepository.request(param)
                .filter(result -> result instanceof SuccessResult)
                .doOnNext(this::checkResultIsEmptyAndError)
                .map(RequestResult::get)
                .filter(ArrayUtils::notEmpty)
                .doOnNext(this::putResult)
                .doOnNext(this::prefetch);
    }

    private void prefetch(LastWatchedVideo[] lastWatchedVideos) {
        mPrefetcher.enque(PosterUtils.getContentThumbUrls(lastWatchedVideos));
    }

    public final static class Parameters {
        /**
         * Package-private, so only classes in this package read these fields.
         */
        final int limit;
        final Map<String, String> extendParams;

        public Parameters(int limit, Map<String, String> extendParams) {
            this.limit = limit;
            this.extendParams = extendParams;
        }
    }
}
