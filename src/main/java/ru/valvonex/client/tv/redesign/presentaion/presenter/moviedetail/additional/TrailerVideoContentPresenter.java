/*
 * Fetches the trailer video of a content item and passes it to the view's trailer display.
 * initialize keeps the content and starts loading only when the content reports a trailer. Loading
 * first waits for the version runner to supply version data, then runs the use case with that
 * data, the content id and the trailer's additional_data_id. The inner observer receives the
 * result and forwards it to mView, and dispose releases the use case's work.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.additional;

import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.client.tv.domain.repository.TrailerVideoRepository;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.detail.GetTrailerVideoUseCase;
import ru.valvonex.client.tv.presentation.executor.UIThread;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.VideoFull;

/**
 * @see {@link AdditionalContentPresenter}
 * Реализация Сomponent для добавления трейлер контента.
 */

public final class TrailerVideoContentPresenter extends AdditionalContentPresenter {
    private final VersionInfoProvider.Runner mVersionProvider;
    IContent mIContent;
    final GetTrailerVideoUseCase mGetTrailerVideoUseCase;

    public TrailerVideoContentPresenter(final TrailerVideoRepository trailerVideoRepository,
                                        final VersionInfoProvider.Runner versionProvider) {
        mVersionProvider = versionProvider;
        mGetTrailerVideoUseCase = new GetTrailerVideoUseCase(trailerVideoRepository, new UIThread());
    }

    @Override
    public final void initialize(final IContent content) {
        // Kept in a field because the version callback in loadTrailer reads it when it runs;
        // content must not be null, since hasTrailer is called on it directly.
        mIContent = content;
        if (mIContent.hasTrailer()) {
            loadTrailer();
        }
    }

    @Override
    public final void dispose() {
        mGetTrailerVideoUseCase.dispose();
    }

    private void loadTrailer() {
        mVersionProvider.withVersion((version, versionInfo) -> {
            mGetTrailerVideoUseCase.execute(new TrailerVideoObserver(),
                    new GetTrailerVideoUseCase.Params(version, versionInfo, mIContent.getContentId(), mIContent.getTrailer().additional_data_id));
        });
    }

    final class TrailerVideoObserver extends DefaultObserver {
        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(final Object trailerVideo) {
            // The cast assumes the use case emits a VideoFull; any other type throws
            // ClassCastException here.
            final VideoFull video = (VideoFull) trailerVideo;
            mView.showTrailer(video);
        }

        @Override
        public void onError(final Throwable e) {

        }
    }
}
