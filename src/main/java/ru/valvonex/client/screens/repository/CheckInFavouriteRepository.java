package ru.valvonex.client.screens.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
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
