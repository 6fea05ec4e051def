/*
 * Fetches the rating data for one piece of content. Each version emitted by the version provider
 * starts a Requester.getRating call. That call receives the version (the pair's first element),
 * the content id, the shared cache manager and the video flag. Every result is then passed through
 * RxUtils.throwApiExceptionIfNoResult.
 */
package ru.valvonex.client.screensimpl.screenratecontentpopup.repository;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.ContentRatingData;
import ru.valvonex.tools.cache.ICacheManager;

public final class GetRateContentRepository {

    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCacheManager;

    public GetRateContentRepository(VersionInfoProvider.Runner versionProvider, ICacheManager cacheManager) {
        mVersionProvider = versionProvider;
        mCacheManager = cacheManager;
    }

    public final Observable<RequestResult<ContentRatingData>> request(Parameters parameters) {
        return mVersionProvider.fromVersion()
                .flatMap(pair -> Requester.getRating(pair.first, parameters.contentId, mCacheManager, parameters.isVideo))
                .compose(RxUtils.throwApiExceptionIfNoResult());
    }

    /**
     * Request arguments for one content item; getRating receives isVideo alongside contentId.
     */
    public static final class Parameters {
        public int contentId;
        public boolean isVideo;

        public Parameters(final int contentId, final boolean isVideo) {
            this.contentId = contentId;
            this.isVideo = isVideo;
        }
    }

}
