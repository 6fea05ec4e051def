package ru.valvonex.client.screens.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.rx3.RxConvertKt;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Answers whether content is in favourites. The fake-content flag comes from the current version
 * info, not from the caller.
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

    public final Observable<Boolean> request(final CheckInFavouriteRepository.Parameters parameters) {
        // flatMap does not cancel earlier inner streams. If fromVersion emits more than once, each
        // emission starts its own requester, and all their results are merged into the returned
        // stream.
        return mVersionProvider.fromVersion().flatMap(versionInfo -> {
            final boolean showFakeContent = versionInfo.showFakeContent();
            // A new requester is built for each version emission, so it always uses that
            // emission's fake-content flag.
            final FavoriteItemsRequester requestFavoriteItems = new FavoriteItemsRequester(parameters.contentId,
                    parameters.isVideo,
                    showFakeContent, parameters.fromQueue, mCacheManager);
            return requestFavoriteItems.getObservable();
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
     * Immutable request key. The same three values are handed straight to the requester.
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
