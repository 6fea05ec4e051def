/*
 * Item state for a continue-watching tile, built from a LastWatchedVideo and string resources. It
 * holds a thumbnail URL, the title, an episode/season or meta subtitle, the watch percentage and a
 * progress footer. Videos reporting a new episode also get a text badge with a localized label.
 * compareTo adds the id difference to the progress difference.
 */
package ru.valvonex.client.screensimpl.main.state;

import ru.valvonex.client.screens.adapter.ItemScreenState;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.content.LastWatchedVideo;
import ru.valvonex.processor.Value;
import ru.valvonex.screenmain.R;
import ru.valvonex.tools.StringResourceWrapper;

public final class ContinueWatchItemState extends ItemScreenState {
    @Value
    public String imageUrl;

    @Value
    public CharSequence title;
    @Value
    public CharSequence subtitle;

    @Value
    public int progress;
    @Value
    public CharSequence footer;

    @Value
    public String newEpisodeText;
    @Value
    public boolean hasTextBadge;

    public ContinueWatchItemState() {
    }

    public ContinueWatchItemState(LastWatchedVideo videoContent, StringResourceWrapper resources) {
        this.id = videoContent.getId();
        this.imageUrl = PosterUtils.getContentThumbUrl(videoContent);
        this.title = videoContent.getContentTitle();
        this.subtitle = ContentUtils.getEpisodeSeasonOrMetaInfoString(resources, videoContent);
        // The watch_percent value is copied as is and is not clamped to any range here.
        this.progress = videoContent.watch_percent;
        this.footer = ContentUtils.getWatchProgressString(resources, videoContent);

        // newEpisodeText is assigned only in this branch. For other videos it stays null and
        // hasTextBadge is false.
        if (videoContent.isNewEpisode()) {
            this.newEpisodeText = resources.getString(R.string.new_episode);
            this.hasTextBadge = true;
        } else {
            this.hasTextBadge = false;
        }
    }

    @Override
    public final int compareTo(ItemScreenState contest) {
        // The argument must be a ContinueWatchItemState, or the cast throws. Example: id 10 at 40
        // against id 8 at 70 gives (10 - 8) + (40 - 70) = -28.
        int result = id - contest.id;
        int thisProgress = this.progress;
        int contestProgress = ((ContinueWatchItemState) contest).progress;
        return result + (thisProgress - contestProgress);
    }
}
