/*
 * Loads recommendations for the content on a movie detail screen and pushes them to the view.
 * initialize stores the content, then either starts the recommendations use case inside the
 * version provider's callback or, for preorderable content, reports a load error at once. A nested
 * observer passes a non-empty list to the view and, on completion, reports an error if nothing
 * usable arrived. dispose releases the use case.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.additional;

import java.util.List;

import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.detail.GetRecommendationsUseCase;
import ru.valvonex.client.tv.presentation.executor.UIThread;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;

public class BaseAdditionalContentPresenter extends AdditionalContentPresenter {
    /**
     * Package-visible so subclasses can start their own loads under the same version callback.
     */
    final VersionInfoProvider.Runner mVersionProvider;
    final GetRecommendationsUseCase mRecommendationsUseCase;
    private final MovieDetailsRepository mMovieDetailsRepository;
    IContent mIContent;

    public BaseAdditionalContentPresenter(MovieDetailsRepository movieDetailsRepository,
                                          VersionInfoProvider.Runner versionProvider) {
        super();

        mMovieDetailsRepository = movieDetailsRepository;
        mVersionProvider = versionProvider;
        mRecommendationsUseCase = new GetRecommendationsUseCase(mMovieDetailsRepository, new UIThread());
    }

    @Override
    public void initialize(IContent content) {
        mIContent = content;
        // Preorderable content gets no request; the view is told straight away that
        // recommendations failed.
        if (!mIContent.isPreorderable()) {
            mVersionProvider.withVersion((version, versionInfo) -> mRecommendationsUseCase.execute(new RecommendationsObserver(), new GetRecommendationsUseCase.Params(mIContent)));
        } else {
            mView.onErrorLoadRecommendations();
        }
    }

    @Override
    public void dispose() {
        mRecommendationsUseCase.dispose();
    }

    final class RecommendationsObserver extends DefaultObserver {

        /**
         * Holds the last emitted list so onComplete can tell whether anything was shown.
         */
        private List<CardlistContent> mContentList;

        @Override
        public final void onNext(Object value) {
            mContentList = (List<CardlistContent>) value;
            if (mContentList == null || mContentList.isEmpty()) return;
            mView.addRecommends(mContentList);
        }

        @Override
        public final void onComplete() {
            // A null or empty last emission, or no emission at all, ends as an error for the view.
            if (mContentList == null || mContentList.isEmpty()) {
                mView.onErrorLoadRecommendations();
            }
        }
    }
}
