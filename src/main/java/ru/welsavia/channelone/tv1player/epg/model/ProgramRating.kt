/*
 * Pairs a rating with its rating system; emptyProgramRating leaves both blank.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class ProgramRating(
    val system: String,
    val rating: String
) {
    companion object {
        fun emptyProgramRating() = ProgramRating("", "")
    }
}
