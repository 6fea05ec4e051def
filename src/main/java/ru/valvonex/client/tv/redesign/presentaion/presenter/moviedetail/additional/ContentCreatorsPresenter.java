/*
 * Loads the people credited on a piece of content and hands them to the movie detail view.
 * initialize stores the content and starts the use case from inside the version provider's
 * callback, passing the content together with the version it supplies. The nested observer
 * forwards a non-empty list to the view and, on completion, reports an error if the last value was
 * null or empty or if none arrived. Unlike the recommendations presenter, no content is skipped
 * here, and dispose releases the use case.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.additional;

import java.util.List;

import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentCreatorsUseCase;
import ru.valvonex.client.tv.presentation.executor.UIThread;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalPersonModel;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.models.content.IContent;

public final class ContentCreatorsPresenter extends AdditionalContentPresenter {
    private final VersionInfoProvider.Runner mVersionProvider;
    final GetContentCreatorsUseCase mContentCreatorsUseCase;
    IContent mIContent;

    public ContentCreatorsPresenter(MovieDetailsRepository movieDetailsRepository,
                                    VersionInfoProvider.Runner versionProvider) {
        super();

        mVersionProvider = versionProvider;
        mContentCreatorsUseCase = new GetContentCreatorsUseCase(movieDetailsRepository, new UIThread());
    }

    @Override
    public final void initialize(IContent content) {
        mIContent = content;
        loadContentCreators();
    }

    @Override
    public final void dispose() {
        mContentCreatorsUseCase.dispose();
    }

    private void loadContentCreators() {
        // The request is built inside the callback so the version it supplies becomes part of the
        // use case parameters.
        mVersionProvider.withVersion((version, versionInfo) -> mContentCreatorsUseCase.execute(new ContentCreatorsObserver(), new GetContentCreatorsUseCase.Params(mIContent, version)));
    }

    final class ContentCreatorsObserver extends DefaultObserver {

        /**
         * Stays null until onNext runs, so a stream that completes without a value is treated as a
         * failed load.
         */
        private List<LocalPersonModel> mContentCreators = null;

        @Override
        public final void onNext(Object value) {
            mContentCreators = (List<LocalPersonModel>) value;
            if (mContentCreators == null || mContentCreators.isEmpty()) return;
            mView.addContentCreators(mContentCreators);
        }

        @Override
        public final void onComplete() {
            // Checks only the last list received, so an empty emission after a non-empty one still
            // ends in an error.
            if (mContentCreators == null || mContentCreators.isEmpty()) {
                mView.onErrorLoadCreators();
            }
        }
    }
}
