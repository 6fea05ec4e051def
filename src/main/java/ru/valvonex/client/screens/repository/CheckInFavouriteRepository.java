package ru.valvonex.client.screens.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.rx3.RxConvertKt;

import retrofit2.Call;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Answers whether content is in favourites (or, from a queue check, in the watch-later queue),
 * as the server answers for the current version.
 */
@BasePresenterScope
public class CheckInFavouriteRepository implements Repository<Boolean, CheckInFavouriteRepository.Parameters> {
    public final ICacheManager mCacheManager;
    public final VersionInfoProvider.Runner mVersionProvider;

    @Inject
    public CheckInFavouriteRepository(VersionInfoProvider.Runner versionProvider,
                                      final ICacheManager cacheManager) {
        mVersionProvider = versionProvider;
        mCacheManager = cacheManager;
    }

    /**
     * The server's answer for each version emission, cached through the cache manager (callers
     * read the result's value and whether it came from the cache). flatMap does not cancel earlier
     * inner streams, so every emission's answer reaches the returned stream.
     */
    public final Observable<RequestResult<Boolean>> request(final CheckInFavouriteRepository.Parameters parameters) {
        return mVersionProvider.fromVersion().flatMap(versionInfo -> {
            // The path segment is "video" for videos and "compilation" otherwise; the favourite
            // type is "queue" for queue checks and "subscribe" otherwise.
            final Call<byte[]> call = Requester.GENERAL_API.checkIsFavourite(
                    parameters.isVideo ? "video" : "compilation", parameters.contentId,
                    parameters.fromQueue ? "queue" : "subscribe", new DefaultParams(versionInfo.first));
            return IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(call, mCacheManager, Boolean.class));
        });
    }

    /**
     * Whether the content is in the user's watch-later queue, as the server answers for each
     * version (callers read the result's value, a missing one counting as false).
     */
    public final Flow<RequestResult<Boolean>> invoke(final CheckInFavouriteRepository.Params params) {
        return RxConvertKt.asFlow(mVersionProvider.fromVersion().flatMap(versionInfo ->
                Requester.checkIsFavourite(versionInfo.first, params.contentId, params.isVideo, true)));
    }

    /**
     * The key of invoke: the content and whether it is a video.
     */
    public static final class Params {
        public final int contentId;
        public final boolean isVideo;

        public Params(int contentId, boolean isVideo) {
            this.contentId = contentId;
            this.isVideo = isVideo;
        }
    }

    /**
     * Immutable request key. The same three values go into the request.
     */
    public static class Parameters {
        public final int contentId;
        public final boolean isVideo;
        public final boolean fromQueue;

        public Parameters(int contentId, boolean isVideo, boolean fromQueue) {
            this.contentId = contentId;
            this.isVideo = isVideo;
            this.fromQueue = fromQueue;
        }
    }
}
