/*
 * Asks whether content is in favourites. The first element of the version pair is passed to
 * Requester.checkIsFavourite with the content id and flags. Results pass through
 * RxUtils.throwApiExceptionIfServerError. Unlike the add and remove repositories, it applies no
 * success filter.
 */
package ru.valvonex.client.screensimpl.content.repository;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class CheckInFavouriteRepository {
    private final VersionInfoProvider.Runner mVersionProvider;

    public CheckInFavouriteRepository(VersionInfoProvider.Runner versionProvider) {
        this.mVersionProvider = versionProvider;
    }

    public final Observable<RequestResult<Boolean>> request(Parameters parameters) {
        // Because there is no SuccessResult filter, callers receive every result that gets past
        // the server-error step and must check its type before calling get().
        return mVersionProvider.fromVersion()
                .flatMap(
                        integerPair -> Requester.checkIsFavourite(integerPair.first, parameters.contentId, parameters.isVideo, parameters.fromQueue),
                        Integer.MAX_VALUE)
                .compose(RxUtils.throwApiExceptionIfServerError());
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
