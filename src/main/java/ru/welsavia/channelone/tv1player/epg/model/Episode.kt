/*
 * Episode identity held as two strings; emptyEpisode returns an all-blank placeholder.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class Episode(val id: String, val num: String) {
    companion object {
        fun emptyEpisode(): Episode = Episode("", "")
    }
}
