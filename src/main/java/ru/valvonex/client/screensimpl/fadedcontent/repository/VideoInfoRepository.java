package ru.valvonex.client.screensimpl.fadedcontent.repository;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * One instance per presenter scope. Requests are keyed by Parameters, which holds just an episode
 * id.
 */
@BasePresenterScope
public class VideoInfoRepository implements Repository<Video, VideoInfoRepository.Parameters> {

    public final VersionInfoProvider.Runner mVersionProvider;
    public final ICacheManager mCache;

    @Inject
    public VideoInfoRepository(VersionInfoProvider.Runner versionProvider, ICacheManager cache) {
        mVersionProvider = versionProvider;
        mCache = cache;
    }

    /**
     * The episode id is final and is not checked, so zero or negative ids pass through unchanged.
     */
    public static class Parameters {
        public final int mEpisodeId;

        public Parameters(int episodeId) {
            mEpisodeId = episodeId;
        }
    }
}
