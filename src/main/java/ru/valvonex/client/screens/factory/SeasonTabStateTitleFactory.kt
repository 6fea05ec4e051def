/*
 * Builds the tab title for one season. It starts from the numbered default string, uses an episode
 * range when the season id is below 1, and otherwise uses the season's own title when that title
 * is non-empty.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.client.R
import android.text.TextUtils
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.tools.StringResourceWrapper

object SeasonTabStateTitleFactory {
    @JvmStatic
    fun createTitleForSeason(
        seasonIndex: Int,
        seasonInfo: SeasonExtraInfo?,
        useOtherStrings: Boolean,
        strings: StringResourceWrapper,
    ): String {
        var title = strings.getString(R.string.downloads_season_number, seasonIndex)
        if (seasonInfo != null) {
            if (seasonInfo.season_id < 1) {
                // With useOtherStrings the range is reversed: min_episode 1 and max_episode 10
                // give (10, 1) instead of (1, 10).
                val firstEpisodeNumber = if (useOtherStrings) seasonInfo.max_episode else seasonInfo.min_episode
                val lastEpisodeNumber = if (useOtherStrings) seasonInfo.min_episode else seasonInfo.max_episode
                title = strings.getString(R.string.downloads_episodes_count, firstEpisodeNumber, lastEpisodeNumber)
            } else if (!TextUtils.isEmpty(seasonInfo.title)) {
                // A null or empty title keeps the numbered default.
                title = seasonInfo.title
            }
        }
        return title
    }
}
