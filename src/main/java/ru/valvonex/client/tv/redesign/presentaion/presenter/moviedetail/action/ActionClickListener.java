/*
 * Turns a version-info callback into a queue toggle by passing only the session id to the
 * presenter's applyActionClick and ignoring the version info itself.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.action;

import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;

public final class ActionClickListener implements VersionInfoProvider.SuccessVersionInfoListener {
    private final MovieDetailActionsPresenter presenter;

    @Override
    public void onVersionInfo(int sessionId, VersionInfo resources) {
        presenter.applyActionClick(sessionId);
    }

    public ActionClickListener(MovieDetailActionsPresenter presenter) {
        this.presenter = presenter;
    }
}
