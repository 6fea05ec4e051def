/*
 * Records a trailer click when the version info arrives. It builds a GrootTrailerClick from the
 * shared MovieDetailGroot's stored content context and the current user currency, which may be
 * null, and passes it to GrootHelper.trackGroot.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail.groot;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.cardcontent.tv.GrootTrailerClick;

public final class MovieDetailGrootTrailerClickListener implements VersionInfoProvider.SuccessVersionInfoListener {

    private final MovieDetailGroot groot;

    public MovieDetailGrootTrailerClickListener(final MovieDetailGroot groot) {
        this.groot = groot;
    }

    @Override
    public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
        final String currency = MovieDetailGroot.getUserCurrency();
        // groot.mGrootContentContext is null until groot.init has run.
        final GrootTrailerClick objectToSend = new GrootTrailerClick(appVersion, versionInfo.subsite_id, groot.mGrootContentContext, currency);
        GrootHelper.trackGroot(objectToSend);
    }

}
