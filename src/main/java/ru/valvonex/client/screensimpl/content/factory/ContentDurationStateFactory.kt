/*
 * Builds the duration block state for the content screen, where the text is either a season or
 * episode count label or a formatted running time. The label is chosen only when seasonsCount is
 * positive. It uses the seasons plural when the summed season episode counts are positive, and
 * otherwise the compilation's own episode count. The block is hidden for preorderable content, or
 * when there is neither a label nor a duration. The isSerial flag decides which of the two texts
 * is shown.
 */
package ru.valvonex.client.screensimpl.content.factory

import ru.valvonex.appivicore.R
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.ContentDurationState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.DurationUtils

object ContentDurationStateFactory {
    @JvmStatic
    fun create(
        content: IContent,
        isSerial: Boolean,
        resourcesWrapper: StringResourceWrapper,
    ): ContentDurationState {
        val state = ContentDurationState()

        var seasons: String? = null
        val durationMinutes = content.durationMinutes
        // Sums episode_count over every season; content without seasons counts as 0.
        val episodesCount = if (content.hasSeasons()) {
            ArrayUtils.sum(content.seasons, { value -> value.episode_count })
        } else {
            0
        }
        // Example: seasonsCount 3 with seasons summing 24 episodes gives the seasons plural for 3.
        // With 0 summed episodes, a compilation whose episodeCount is 10 gives the episodes plural
        // for 10; a non-compilation gets no label.
        if (content.seasonsCount > 0) {
            if (episodesCount > 0) {
                seasons = resourcesWrapper.getQuantityString(
                    R.plurals.seasons,
                    content.seasonsCount,
                    content.seasonsCount
                )
            } else if (content.isCompilation()) {
                val compilationEpisodesCount = content.episodeCount
                if (compilationEpisodesCount != 0) {
                    seasons = resourcesWrapper.getQuantityString(
                        R.plurals.episodes,
                        compilationEpisodesCount,
                        compilationEpisodesCount
                    )
                }
            }
        }

        // Visibility tests durationMinutes, while the non-serial text is formatted from
        // durationSeconds.
        val showDurationBlock =
            !content.isPreorderable() && (seasons != null || durationMinutes != 0)
        state.showDurationBlock = showDurationBlock

        val showSerialDurationBlock = showDurationBlock && isSerial
        state.showSerialDurationBlock = showSerialDurationBlock
        // With isSerial true the text is the label, which stays null when only a duration made the
        // block visible. Otherwise the duration text is built even if the block is hidden.
        state.durationBlockText = if (showSerialDurationBlock) {
            seasons
        } else {
            DurationUtils.parseDuration(
                content.durationSeconds,
                resourcesWrapper.getString(R.string.duration)
            )
        }

        return state
    }
}
