/*
 * Cancels the preorder of the loaded video once version info arrives, sending the session id and
 * purchase id to the presenter's cancel-preorder use case with a new CancelPreorderObserver.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.action;

import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.client.tv.domain.usecase.detail.CancelPreorderUseCase;
import ru.valvonex.models.VersionInfo;

public final class CancelPreorderListener implements VersionInfoProvider.SuccessVersionInfoListener {
    private final MovieDetailActionsPresenter presenter;

    @Override
    public void onVersionInfo(int sessionId, VersionInfo resources) {
        // Reads presenter.mVideo, which LocalFilmObserver sets, so this throws if it runs before
        // the video has loaded.
        presenter.mCancelPreorderUseCase.execute(presenter.new CancelPreorderObserver(),
                new CancelPreorderUseCase.Params(sessionId, presenter.mVideo.productOptions.getPurchase().id));
    }

    public CancelPreorderListener(MovieDetailActionsPresenter presenter) {
        this.presenter = presenter;
    }
}
