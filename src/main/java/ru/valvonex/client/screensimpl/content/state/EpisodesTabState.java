/*
 * Builds one season tab: its episode rows and its title. Episodes that are not fake, or that are
 * purchased, become EpisodeState rows. Fake, unpurchased episodes with present release info become
 * UpcomingEpisodeState rows, and all other episodes are dropped. Each row receives its index in
 * the season array, so dropped episodes leave gaps in the ids. The title is an episode-range
 * header from extra info when applicable, otherwise the season's own title or a numbered fallback.
 */
package ru.valvonex.client.screensimpl.content.state;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screens.adapter.ItemScreenState;
import ru.valvonex.client.screens.state.TabScreenState;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.models.SeasonsExtraInfoMap;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.processor.Value;
import ru.valvonex.screencontent.R;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;

public final class EpisodesTabState extends TabScreenState {
    @Value
    public ItemScreenState[] episodes;

    public EpisodesTabState(final Season season, final int seasonPosition, final SeasonsExtraInfoMap seasonsExtraInfoMap, final boolean isReverseOrder, final ResourcesWrapper resourceWrapper, boolean hasSubscription) {
        // When the season has no episodes array, the episodes field stays null rather than
        // becoming empty.
        if (season.episodes != null) {
            final Collection<ItemScreenState> episodesStates = new ArrayList<>();
            for (int i = 0, episodesCount = season.episodes.length; i < episodesCount; i++) {
                final Video episode = season.getEpisode(i);
                if (!episode.isFake() || episode.purchased) {
                    episodesStates.add(new EpisodeState(i, season, seasonPosition, resourceWrapper, hasSubscription));
                } else {
                    if (episode.isFake() && episode.ivi_release_info != null && episode.ivi_release_info.isPresent()) {
                        episodesStates.add(new UpcomingEpisodeState(i, episode, resourceWrapper));
                    }
                }
            }
            this.episodes = ArrayUtils.toArray(ItemScreenState.class, episodesStates);
        }
        if (seasonsExtraInfoMap != null) {
            final SeasonExtraInfo seasonExtraInfo = seasonsExtraInfoMap.getSeasonExtraInfo(season.id);
            // Extra info whose season_id is zero or below gives a range header. Reverse order
            // swaps the ends, so episodes 1 to 10 give a header running from 10 down to 1.
            if (seasonExtraInfo != null && seasonExtraInfo.season_id <= 0) {
                final int min;
                final int max;
                if (!isReverseOrder) {
                    min = seasonExtraInfo.min_episode;
                    max = seasonExtraInfo.max_episode;
                } else {
                    min = seasonExtraInfo.max_episode;
                    max = seasonExtraInfo.min_episode;
                }
                title = ContentUtils.getEpisodesHeader(resourceWrapper, min, max);
            } else {
                createTitleForSeason(season, resourceWrapper);
            }
        } else {
            createTitleForSeason(season, resourceWrapper);
        }
    }

    /**
     * Uses the season's title when it is non-empty; for a null or empty title it formats a generic
     * season label from season.id.
     */
    private void createTitleForSeason(Season season, StringResourceWrapper resourceWrapper) {
        final String title1 = season.title;
        if (TextUtils.isEmpty(title1)) {
            title = resourceWrapper.getString(R.string.season_title, season.id);
        } else {
            title = title1;
        }
    }
}
