/*
 * Pairs a language code with a title; emptyTitle leaves both blank.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class ProgramTitle(
    val lang_iso639_1: String,
    val title: String
) {
    companion object {
        fun emptyTitle() = ProgramTitle("", "")
    }
}
