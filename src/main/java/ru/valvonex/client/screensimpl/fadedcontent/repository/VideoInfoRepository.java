/*
 * Fetches video info for an episode. request takes Parameters holding an episode id, and each
 * version emission is flatMapped through a function built from this repository, the parameters and
 * mode 26. Passing the repository gives that function access to its public version runner and
 * cache.
 */
package ru.valvonex.client.screensimpl.fadedcontent.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda33;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.cache.ICacheManager;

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
     * Each version emission requests again through the shared per-version step the interactors
     * also use.
     */
    @Override
    public Observable<?> request(Parameters parameters) {
        // Raw, as the shared step maps Object to Object.
        final Observable versions = mVersionProvider.fromVersion();
        // 26 is the mode number for the shared function class; CreatorsRequestRepository passes 25
        // to the same class.
        return versions.flatMap(new BillingManager$$ExternalSyntheticLambda33(this, parameters, 26));
    }

    /**
     * Holds the episode id in a final field; the constructor does not check it, so zero or
     * negative ids pass through unchanged.
     */
    public static class Parameters {
        public final int mEpisodeId;

        public Parameters(int episodeId) {
            mEpisodeId = episodeId;
        }
    }
}
