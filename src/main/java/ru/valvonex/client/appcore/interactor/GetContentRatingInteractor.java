package ru.valvonex.client.appcore.interactor;

import javax.inject.Inject;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

/**
 * Holds the content repository and the version runner as public fields. It declares no logic of
 * its own.
 */
public class GetContentRatingInteractor {

    public final ContentRepository mContentRepository;
    public final VersionInfoProvider.Runner mRunner;

    @Inject
    public GetContentRatingInteractor(ContentRepository contentRepository, VersionInfoProvider.Runner versionInfoProviderRunner) {
        mContentRepository = contentRepository;
        mRunner = versionInfoProviderRunner;
    }

}
