/*
 * Records a click on the watch action once the version info arrives and passes a
 * GrootWatchContentClickData to GrootHelper.trackGroot.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail.groot;

import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.GrootWatchContentClickData;

public final class MovieDetailGrootWatchClickListener implements VersionInfoProvider.SuccessVersionInfoListener {

    private final MovieDetailGroot groot;

    public MovieDetailGrootWatchClickListener(final MovieDetailGroot groot) {
        this.groot = groot;
    }

    @Override
    public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
        // Builds a fresh context from groot.mIContent instead of reusing mGrootContentContext. The
        // values match the stored context as long as init was the last write to mIContent.
        final GrootWatchContentClickData objectToSend = new GrootWatchContentClickData(appVersion, versionInfo.subsite_id, MovieDetailGroot.getGrootContentContext(groot.mIContent));
        GrootHelper.trackGroot(objectToSend);
    }
}
