package ru.valvonex.client.screens.repository;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.VideoDescriptor;

/**
 * Combines version info with the download repository. It yields a VideoDescriptor for one video.
 */
@BasePresenterScope
public class DownloadStartRepository implements Repository<VideoDescriptor, DownloadStartRepository.Params> {

    public final VersionInfoProvider.Runner mVersionProvider;
    public final DownloadRepository mDownloadRepository;

    @Inject
    public DownloadStartRepository(VersionInfoProvider.Runner versionProvider,
                                   DownloadRepository downloadRepository) {
        mVersionProvider = versionProvider;
        mDownloadRepository = downloadRepository;
    }

    /**
     * Immutable request key. The only value it holds is the video id.
     */
    public static class Params {
        public final int videoId;

        public Params(final int videoId) {
            this.videoId = videoId;
        }
    }
}
