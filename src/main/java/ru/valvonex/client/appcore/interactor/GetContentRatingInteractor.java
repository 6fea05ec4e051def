package ru.valvonex.client.appcore.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.models.content.RatingContainer;

/**
 * Loads a compilation's rating through the content repository, for the site id of each version.
 */
public class GetContentRatingInteractor {

    public final ContentRepository mContentRepository;
    public final VersionInfoProvider.Runner mRunner;

    @Inject
    public GetContentRatingInteractor(ContentRepository contentRepository, VersionInfoProvider.Runner versionInfoProviderRunner) {
        mContentRepository = contentRepository;
        mRunner = versionInfoProviderRunner;
    }

    /**
     * Each version emission requests the rating of contentId with the version's site id.
     */
    @SuppressWarnings("unchecked")
    public final Observable<RatingContainer> doBusinessLogic(int contentId) {
        return mRunner.fromVersion().flatMap(versionData ->
                (Observable<RatingContainer>) mContentRepository.getContentRating(versionData.first, contentId));
    }
}
