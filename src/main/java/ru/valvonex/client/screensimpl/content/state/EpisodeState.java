/*
 * Holds what one episode row shows. The season-based constructor reads the episode at the given
 * position and fills the episode-number title, the duration subtitle, the thumbnail, the watch
 * percentage and the watched and new markers. The other constructor takes extra material whose
 * title and duration already arrive as text. Both set locked when the viewer lacks access.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screens.adapter.ItemScreenState;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.processor.Value;
import ru.valvonex.screencontent.R;
import ru.valvonex.utils.DurationUtils;

public final class EpisodeState extends ItemScreenState {
    @Value public String title;
    @Value public String subtitle;
    @Value public String thumbUrl;
    @Value public boolean locked;
    @Value public int progress;
    @Value public String completedText;
    @Value public String newEpisodeText;
    @Value public int seasonPosition;

    public EpisodeState(int position, Season season, int seasonPosition, ResourcesWrapper resourceWrapper, boolean subscriptionActive) {
        super(position, 0);
        final Video episode = season.getEpisode(position);
        title = resourceWrapper.getString(R.string.episode, episode.episode);
        // duration_minutes is converted to seconds before formatting, so 45 minutes is passed as
        // 2700.
        subtitle = DurationUtils.parseDuration(episode.duration_minutes * 60, resourceWrapper.getString(R.string.duration));
        thumbUrl = PosterUtils.getContentThumbUrl(episode);
        progress = episode.getWatchPercent();

        // An episode stays unlocked if it is ad-supported, if it is subscription-only and the
        // subscription is active, or if the season's first episode is purchased. The purchase
        // check looks at episode 0, not at this episode.
        if (!episode.hasAvod() && !(episode.hasSvod() && subscriptionActive) && !season.getEpisode(0).isPurchased()) {
            locked = true;
        }
        if (episode.finished) {
            completedText = resourceWrapper.getString(R.string.watched);
        }
        if (episode.isNewEpisode()) {
            newEpisodeText = resourceWrapper.getString(R.string.new_episode);
        }
        this.seasonPosition = seasonPosition;
    }

    public EpisodeState(int position, AdditionalDataInfo additionalDataInfo, boolean isContentPurchased) {
        super(position, 0);

        title = additionalDataInfo.title;
        subtitle = additionalDataInfo.duration;
        thumbUrl = additionalDataInfo.preview == null ? null : additionalDataInfo.preview.url;

        // Locks only paid material when the parent content is not purchased; subscription status
        // plays no part here.
        if (additionalDataInfo.is_paid && !isContentPurchased) {
            locked = true;
        }
    }
}
