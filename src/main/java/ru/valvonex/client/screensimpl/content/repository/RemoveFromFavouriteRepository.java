/*
 * Sends a remove-from-favourites request, mirroring AddToFavouriteRepository. The first element of
 * the version pair goes to Requester.removeFromFavouriteRx with the content id and flags. Results
 * pass through RxUtils.throwApiExceptionIfNoResult, and only SuccessResult instances are emitted.
 */
package ru.valvonex.client.screensimpl.content.repository;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class RemoveFromFavouriteRepository {
    private final VersionInfoProvider.Runner mVersionProvider;

    public RemoveFromFavouriteRepository(VersionInfoProvider.Runner versionProvider) {
        this.mVersionProvider = versionProvider;
    }

    public final Observable<RequestResult<Boolean>> request(Parameters parameters) {
        // The version stream drives the request through flatMap with unlimited concurrency. The
        // trailing SuccessResult filter means a failed removal gives an empty completion rather
        // than an item, which AddOrRemoveFavouriteInteractor then has nothing to map.
        return mVersionProvider.fromVersion()
                .flatMap(
                        integerPair -> Requester.removeFromFavouriteRx(integerPair.first, parameters.contentId, parameters.isVideo, parameters.fromQueue),
                        Integer.MAX_VALUE)
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult);
    }

    public static final class Parameters {
        public int contentId;
        public boolean isVideo;
        public boolean fromQueue;

        public Parameters(int contentId, boolean isVideo, boolean fromQueue) {
            this.contentId = contentId;
            this.isVideo = isVideo;
            this.fromQueue = fromQueue;
        }
    }
}
