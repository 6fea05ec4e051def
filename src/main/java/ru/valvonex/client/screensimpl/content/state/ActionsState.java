/*
 * Builds the display state for a content card's action buttons from the content, its seasons, two
 * user toggles and a download permission flag, and picks a localized informer text from the
 * content's downloadable status.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.client.utils.MobileContentUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;
import ru.valvonex.screencontent.R;
import ru.valvonex.tools.StringResourceWrapper;

public class ActionsState extends ScreenState {
    @Value
    public String downloadInformer;
    @Value
    public boolean watchLaterChecked;
    @Value
    public boolean notificationSeriesChecked;
    @Value
    public boolean isUpcomingVisible;
    @Value
    public boolean isDownloadVisible;
    @Value
    public boolean isDownloadInformerVisible;

    public ActionsState(IContent content, Season[] seasons, boolean watchLaterChecked, boolean notificationSeriesChecked, boolean isDownloadAllowed, StringResourceWrapper strings) {
        this.watchLaterChecked = watchLaterChecked;
        this.notificationSeriesChecked = notificationSeriesChecked;
        this.isUpcomingVisible = content.hasUpcomingEpisodes();
        // Download shows only when allowed and the content is either not fake or is a purchased
        // fake; a fake content that was not purchased hides it even when allowed.
        this.isDownloadVisible = isDownloadAllowed && (!content.isFake() || content.isPurchasedFake());
        // Each of the three buy statuses shows the informer with its own string; any other status
        // hides it and leaves downloadInformer null.
        switch (MobileContentUtils.getContentDownloadableStatus(content, seasons)) {
            case BUY_EST:
                isDownloadInformerVisible = true;
                downloadInformer = strings.getString(R.string.content_card_download_informer_tvod_est);
                break;
            case BUY_SUBSCRIPTION:
                isDownloadInformerVisible = true;
                downloadInformer = strings.getString(R.string.content_card_download_informer_avod_svod);
                break;
            case BUY_TVOD:
                isDownloadInformerVisible = true;
                downloadInformer = strings.getString(R.string.content_card_download_informer_tvod);
                break;
            default:
                isDownloadInformerVisible = false;
                break;
        }
    }
}
