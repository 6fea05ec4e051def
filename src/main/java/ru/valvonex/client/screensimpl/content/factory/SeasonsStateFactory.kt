/*
 * Builds the seasons block. When seasons exist, it makes one episodes tab per season through
 * EpisodesTabStateFactory and marks the tab to resume. When there are none, it sets only a text
 * explaining why episodes are missing.
 */
package ru.valvonex.client.screensimpl.content.factory

import kotlin.jvm.JvmStatic

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.content.state.SeasonsState
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Season
import ru.valvonex.models.screen.state.EpisodesTabState
import ru.valvonex.screencontent.R

object SeasonsStateFactory {

    @JvmStatic
    fun create(
        content: IContent,
        seasons: Array<Season>,
        continueWatchEpisode: IContent?,
        resourcesWrapper: ResourcesWrapper,
        hasActiveSubscription: Boolean,
        isDrmSupported: Boolean
    ): SeasonsState = SeasonsState().apply {
        if (seasons.isNotEmpty()) {
            val isReverseSortOrder = content.isReverseSortOrder
            // Each tab gets its season's array index, so tab order matches the seasons array. The
            // reverse-sort flag is read once and passed to every tab.
            episodesTabs = Array<EpisodesTabState>(seasons.size) {
                EpisodesTabStateFactory.create(
                    seasons[it],
                    it,
                    isReverseSortOrder,
                    resourcesWrapper,
                    hasActiveSubscription,
                    isDrmSupported
                )
            }
            // indexOfFirst gives -1 when no season id equals the episode's season. When
            // continueWatchEpisode is null, continueWatchTabItem is not assigned.
            continueWatchEpisode?.let { episode ->
                continueWatchTabItem = seasons.indexOfFirst { it.id == episode.season }
            }
        } else {
            val isFutureContent = content.isFutureFake
            // Future-fake content gets the soon-series text; all other content gets the
            // unavailable-series text.
            unavailableText = if (isFutureContent) {
                resourcesWrapper.getString(R.string.soon_series)
            } else {
                resourcesWrapper.getString(R.string.unavailable_series)
            }
        }
    }
}
