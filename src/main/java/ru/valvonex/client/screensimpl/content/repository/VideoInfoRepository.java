/*
 * Loads a single Video by episode id. request waits for version info, then for each emitted
 * version asks Requester.getContentInfoRx for that episode with the injected cache. It then
 * composes RxUtils.throwApiExceptionIfNoResult and betterErrorStackTrace onto the stream.
 */
package ru.valvonex.client.screensimpl.content.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.cache.ICacheManager;

@BasePresenterScope
public class VideoInfoRepository implements Repository<Video, VideoInfoRepository.Parameters> {

    public final VersionInfoProvider.Runner mVersionProvider;
    public final ICacheManager mCache;

    @Inject
    public VideoInfoRepository(VersionInfoProvider.Runner versionInfoProvider, ICacheManager cache) {
        mVersionProvider = versionInfoProvider;
        mCache = cache;
    }

    @Override
    public Observable<RequestResult<Video>> request(VideoInfoRepository.Parameters parameters) {
        // The three boolean flags are passed as true, false, false. The compose steps come after
        // flatMap, so they see the results of every version's request.
        return mVersionProvider.fromVersion()
                .flatMap(versionData -> Requester.getContentInfoRx(versionData.first, parameters.mEpisodeId, true, false, false, mCache, Video.class))
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .compose(RxUtils.betterErrorStackTrace());
    }

    /**
     * Wraps the episode id so that the Repository interface's single parameter type can carry it.
     */
    public static class Parameters {
        public final int mEpisodeId;

        public Parameters(int episodeId) {
            mEpisodeId = episodeId;
        }
    }

}
