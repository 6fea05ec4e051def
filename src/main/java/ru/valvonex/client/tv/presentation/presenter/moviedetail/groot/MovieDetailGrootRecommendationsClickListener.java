/*
 * Records a click on a recommended item from the detail screen once the version info arrives. The
 * container fields (series flag and id) come from the viewed content, and the element fields come
 * from the clicked recommendation. The section position comes from the shared MovieDetailGroot
 * context, and the finished event is passed to GrootHelper.trackGroot.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail.groot;

import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.groot.cardcontent.tv.GroatRecommendationsClick;

public final class MovieDetailGrootRecommendationsClickListener implements VersionInfoProvider.SuccessVersionInfoListener {

    private final MovieDetailGroot groot;
    private final IContent recommendation;
    private final IContent content;
    private final int position;

    /**
     * Mind the argument order: the viewed content comes before the clicked recommendation, even
     * though the fields are declared the other way round. position is copied unchanged into the
     * event.
     */
    public MovieDetailGrootRecommendationsClickListener(
            final MovieDetailGroot groot,
            final IContent content,
            final IContent recommendation,
            final int position
    ) {
        this.groot = groot;
        this.content = content;
        this.recommendation = recommendation;
        this.position = position;
    }

    @Override
    public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
        final boolean isContainerSeries = content.isCompilation();
        final int containerId = content.getId();
        final boolean isSeries = recommendation.isCompilation();
        final int elementId = recommendation.getId();
        final boolean hasTrailer = recommendation.hasTrailer();

        // Called before trackGroot, so any read of the ref block id during tracking of this event
        // sees "content_similar".
        GrootHelper.setRefBlockId("content_similar");
        final GroatRecommendationsClick objectToSend = new GroatRecommendationsClick(
                appVersion,
                versionInfo.subsite_id,
                isSeries,
                elementId,
                position,
                groot.mGrootContentContext.sectionPosition,
                containerId,
                isContainerSeries,
                hasTrailer
        );
        GrootHelper.trackGroot(objectToSend);
    }
}
