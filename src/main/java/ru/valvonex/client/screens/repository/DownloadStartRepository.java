package ru.valvonex.client.screens.repository;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import javax.inject.Inject;

import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda33;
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
     * The download descriptor of the video for each version emission, made off the calling thread
     * by DownloadVideoCallable (the lambda's case 11).
     */
    @Override
    @SuppressWarnings("unchecked")
    public Observable<?> request(final Params params) {
        // The lambda class is a Function<Object, Object>, so it is passed raw.
        return mVersionProvider.fromVersion().flatMap((Function) new BillingManager$$ExternalSyntheticLambda33(this, params, 11));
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
