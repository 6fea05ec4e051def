/*
 * Records a view of the recommendations block once the version info arrives. Unlike the other
 * listeners here, it needs no MovieDetailGroot. The visited flag, position and first-load flag are
 * fixed at construction and, together with the app version and subsite id, go into a
 * GrootRecommendationsView handed to GrootHelper.trackGroot.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail.groot;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.cardcontent.tv.GrootRecommendationsView;

public final class MovieDetailGrootRecommendationsViewListener implements VersionInfoProvider.SuccessVersionInfoListener {

    private final boolean isVisited;
    private final int position;
    private final boolean isFirstLoad;

    public MovieDetailGrootRecommendationsViewListener(
            final boolean isVisited,
            final int position,
            final boolean isFirstLoad
    ) {
        this.isVisited = isVisited;
        this.position = position;
        this.isFirstLoad = isFirstLoad;
    }

    @Override
    public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
        final GrootRecommendationsView objectToSend = new GrootRecommendationsView(appVersion, versionInfo.subsite_id, isVisited, position, isFirstLoad);
        GrootHelper.trackGroot(objectToSend);
    }
}
