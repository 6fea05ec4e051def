/*
 * Closed set of video quality choices, each a singleton object.
 */
package ru.welsavia.channelone.tv1player.entities

sealed class Quality {
    object Auto : Quality()
    object q240p : Quality()
    object q360p : Quality()
    object q480p : Quality()
    object q720p : Quality()
    object q1080p : Quality()

    companion object {
        /**
         * Returns the fixed qualities from highest resolution down, with Auto last.
         */
        fun getList(): List<Quality> = listOf(
            q1080p,
            q720p,
            q480p,
            q360p,
            q240p,
            Auto
        )
    }
}
