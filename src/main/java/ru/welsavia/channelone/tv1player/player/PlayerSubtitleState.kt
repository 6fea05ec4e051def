/*
 * Models subtitle updates as a closed set of cases: an empty state, an on/off change with an
 * optional chosen subtitle, or a new available list.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.entities.Subtitle

internal sealed interface PlayerSubtitleState {
    object Empty : PlayerSubtitleState
    data class SubtitleChanged(val isEnabled: Boolean, val subtitle: Subtitle? = null) : PlayerSubtitleState
    data class AvailableSubtitlesChanged(val subtitles: List<Subtitle>) : PlayerSubtitleState
}
