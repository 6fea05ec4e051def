/*
 * Wraps a list of programs; emptyEpg builds an instance with no programs.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class Epg(
    val programs: List<Program>
) {
    companion object {
        fun emptyEpg() = Epg(programs = emptyList())
    }
}
