/*
 * Loads the collections a movie belongs to, shows each one on the detail screen, and records a
 * page impression through Rocket when the load completes. Fake and preorderable content is skipped
 * entirely, so neither collections nor the impression are produced for it. The request is started
 * inside the version provider's callback but uses only the content id. The observer tracks whether
 * the last emission was a collection and passes that flag, with the content's paid types, into the
 * impression details.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.additional;

import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.detail.MovieCollectionsUseCase;
import ru.valvonex.client.tv.presentation.executor.UIThread;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketHelper;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketJsonTools;

public final class MovieCollectionsContentPresenter extends AdditionalContentPresenter {
    final MovieCollectionsUseCase mMovieCollectionsUseCase;
    final Rocket mRocket;
    private final VersionInfoProvider.Runner mVersionProvider;
    IContent mIContent;

    public MovieCollectionsContentPresenter(MovieDetailsRepository movieDetailsRepository,
                                            VersionInfoProvider.Runner versionProvider,
                                            Rocket rocket) {
        super();

        mVersionProvider = versionProvider;
        mMovieCollectionsUseCase = new MovieCollectionsUseCase(movieDetailsRepository, new UIThread());
        mRocket = rocket;
    }

    @Override
    public final void initialize(IContent content) {
        mIContent = content;

        // Either flag ends initialization here, with no request and no error reported to the view.
        if (mIContent.isFake() || mIContent.isPreorderable()) return;
        loadMovieCollections();
    }

    @Override
    public final void dispose() {
        mMovieCollectionsUseCase.dispose();
    }

    private void loadMovieCollections() {
        // The version and its info are not used; only the content id goes into the request.
        mVersionProvider.withVersion((version, versionInfo) -> mMovieCollectionsUseCase.execute(new MovieCollectionsObserver(), new MovieCollectionsUseCase.Params(mIContent.getContentId())));
    }

    final class MovieCollectionsObserver extends DefaultObserver {

        /**
         * Reflects only the last emitted value: a collection followed by a null leaves it false,
         * and it stays false when nothing is emitted.
         */
        private boolean isInBundle;

        @Override
        public final void onNext(Object value) {
            CollectionInfo collection = (CollectionInfo) value;
            if (collection != null) {
                mView.addMovieCollection(collection);
                isInBundle = true;
            } else {
                isInBundle = false;
            }
        }

        @Override
        public final void onComplete() {
            // The impression is sent on completion whether or not a collection was found;
            // isInBundle carries that outcome.
            if (mIContent != null) {
                mRocket.pageImpression(RocketHelper.getInitiatorForMovieDetail(mIContent),
                        RocketJsonTools.detailsForMovieDetails(mIContent.getContentPaidTypes(), isInBundle));
            }
        }
    }
}
