/*
 * Loads card content for a film or serial by id. It first reads a version value from the version
 * provider, then asks the content repository for the content using that version. Parameters
 * bundles the id and the video flag. doBusinessLogic chains the two steps, so each emitted version
 * value leads to one repository request.
 */
package ru.valvonex.client.screensimpl.testexample.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.models.content.FilmSerialCardContent;

@BasePresenterScope
public class GetContentRequestInteractor implements Interactor<FilmSerialCardContent, GetContentRequestInteractor.Parameters> {

    private final VersionInfoProvider.Runner mVersionInfoProvider;
    private final ContentRepository mContentRepository;

    public static class Parameters {
        public final int mId;
        public final boolean mIsVideo;

        public Parameters(int id, boolean isVideo) {
            mId = id;
            mIsVideo = isVideo;
        }
    }

    @Inject
    public GetContentRequestInteractor(VersionInfoProvider.Runner versionInfoProvider,
            ContentRepository contentRepository)
    {
        mVersionInfoProvider = versionInfoProvider;
        mContentRepository = contentRepository;
    }

    @Override
    public Observable<FilmSerialCardContent> doBusinessLogic(final Parameters parameters) {

        // flatMap starts one request for each emitted version value. It passes the value's first
        // component together with the id and video flag, and merges the results without keeping
        // their order across requests.
        return mVersionInfoProvider
                .fromVersion()
                .flatMap(p -> mContentRepository
                        .getContentInfo(p.first, parameters.mId, parameters.mIsVideo, FilmSerialCardContent.class));
    }
}
