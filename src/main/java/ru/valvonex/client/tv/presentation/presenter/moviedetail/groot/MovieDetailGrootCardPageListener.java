/*
 * Runs when the version info arrives and records a card-page event for the content held by the
 * shared MovieDetailGroot. It reads four flags from groot.mIContent (reviews, trailer, fake,
 * preorderable) and the user currency. It then builds a GrootCardPageCurrency with the stored
 * content context and passes it to GrootHelper.trackGroot.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail.groot;

import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.cardcontent.tv.GrootCardPageCurrency;

public final class MovieDetailGrootCardPageListener implements VersionInfoProvider.SuccessVersionInfoListener {

    private final MovieDetailGroot groot;

    public MovieDetailGrootCardPageListener(final MovieDetailGroot groot) {
        this.groot = groot;
    }

    @Override
    public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
        // Requires groot.init to have run; otherwise mIContent is null and this line throws
        // NullPointerException.
        final boolean hasReviews = groot.mIContent.hasReviews();
        final boolean hasTrailer = groot.mIContent.hasTrailer();
        final boolean isFake = groot.mIContent.isFake();
        final boolean isPreorderable = groot.mIContent.isPreorderable();
        final String currency = MovieDetailGroot.getUserCurrency();

        final GrootCardPageCurrency objectToSend = new GrootCardPageCurrency(appVersion, versionInfo.subsite_id, groot.mGrootContentContext, isFake, isPreorderable, hasReviews, hasTrailer, currency);
        GrootHelper.trackGroot(objectToSend);
    }
}
