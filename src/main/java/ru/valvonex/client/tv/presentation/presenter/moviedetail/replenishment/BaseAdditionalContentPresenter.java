/*
 * Loads recommendations for a movie detail screen and shows them in the view. initialize stores
 * the content and starts loading only for video content. loadRecommendations shows the loading
 * indicator, waits for the version info, then runs GetRecommendationsUseCase with the content. The
 * inner observer hides the indicator on completion or error and forwards each emitted list to the
 * view, and dispose stops the use case.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail.replenishment;

import java.util.List;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.detail.GetRecommendationsUseCase;
import ru.valvonex.client.tv.presentation.executor.UIThread;
import ru.valvonex.client.tv.presentation.ui.view.moviedetail.MovieDetailView;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.IContent;

public class BaseAdditionalContentPresenter extends AdditionalContentPresenter {

    final GetRecommendationsUseCase mRecommendationsUseCase;

    final MovieDetailsRepository mMovieDetailsRepository;

    final VersionInfoProvider.Runner mVersionProvider;

    /**
     * Set by initialize and read later inside the version callback, so it must be assigned before
     * loadRecommendations runs.
     */
    IContent mIContent;

    public BaseAdditionalContentPresenter(final MovieDetailsRepository movieDetailsRepository,
                                          final VersionInfoProvider.Runner versionInfoProvider) {
        mMovieDetailsRepository = movieDetailsRepository;
        mVersionProvider = versionInfoProvider;

        // Built here rather than injected; subclasses reach this single instance through the
        // field.
        mRecommendationsUseCase = new GetRecommendationsUseCase(mMovieDetailsRepository, new UIThread());
    }

    @Override
    public void initialize(IContent data) {
        mIContent = data;
        if (mIContent.isVideo()) {
            loadRecommendations();
        }
    }

    @Override
    public void dispose() {
        mRecommendationsUseCase.dispose();
    }

    /**
     * Final and protected so subclasses can trigger it later, for example after their own loading,
     * without changing its flow.
     */
    protected final void loadRecommendations() {
        mView.showLoading();
        mVersionProvider.withVersion(new VersionInfoProvider.SuccessVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                mRecommendationsUseCase.execute(new RecommendationsObserver(), new GetRecommendationsUseCase.Params(mIContent));
            }
        });
    }

    private final class RecommendationsObserver extends DefaultObserver {
        @Override
        public final void onError(Throwable exception) {
            mView.hideLoading();
        }

        @Override
        public final void onComplete() {
            mView.hideLoading();
        }

        @Override
        public final void onNext(Object data) {
            // Raw cast: each emission is expected to be a List, and anything else throws
            // ClassCastException here.
            mView.addRecommends((List) data);
        }
    }
}
