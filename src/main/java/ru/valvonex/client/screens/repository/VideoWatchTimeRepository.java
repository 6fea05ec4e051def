/*
 * Fetches one video's watch time as a stream of request results. Each version emission from the
 * runner triggers Requester.getVideoWatchTimeRx with the first element of the version data, the
 * content id, the shared cache manager and the fake flag.
 */
package ru.valvonex.client.screens.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.VideoWatchtime;
import ru.valvonex.tools.cache.ICacheManager;

@BasePresenterScope
public class VideoWatchTimeRepository implements Repository<VideoWatchtime, VideoWatchTimeRepository.Parameters> {

    public final ICacheManager mCacheManager;
    public final VersionInfoProvider.Runner mVersionProvider;

    @Inject
    public VideoWatchTimeRepository(VersionInfoProvider.Runner mVersionProvider,
                                    final ICacheManager cacheManager) {
        // The constructor parameter has the same name as the field, so "this." is needed here to
        // assign the field rather than the parameter.
        this.mVersionProvider = mVersionProvider;
        mCacheManager = cacheManager;
    }

    /**
     * The video's watch time from the server for each version emission, through the cache manager
     * (BillingManager$$ExternalSyntheticLambda33 case 13 holds the same step).
     */
    public final Observable<RequestResult<VideoWatchtime>> request(final Parameters parameters) {
        // flatMap keeps every inner request alive, so repeated version emissions each add a
        // request, and all of their results reach the subscriber.
        return mVersionProvider.fromVersion().flatMap(versionData ->
                Requester.getVideoWatchTimeRx(versionData.first, parameters.contentId, mCacheManager, parameters.isFake));
    }

    /**
     * Immutable request key. Every field is final and set only by the constructor.
     */
    public static class Parameters {
        final public int contentId;
        final public boolean isFake;
        final public boolean withCustomErrorHandling;

        public Parameters(final int contentId,
                          final boolean isFake,
                          final boolean withCustomErrorHandling) {
            this.contentId = contentId;
            this.isFake = isFake;
            this.withCustomErrorHandling = withCustomErrorHandling;
        }
    }
}
