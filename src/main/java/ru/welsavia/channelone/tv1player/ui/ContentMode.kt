/*
 * Models what the player shows: nothing, the live stream, or a chosen program played as VOD or
 * DVR.
 */
package ru.welsavia.channelone.tv1player.ui

import ru.welsavia.channelone.tv1player.epg.model.Program

sealed class ContentMode {
    object Idle : ContentMode()
    object Live : ContentMode()
    data class Vod(val program: Program) : ContentMode()
    data class Dvr(val program: Program) : ContentMode()

    /**
     * Idle yields null, so callers must handle a missing mode name.
     */
    fun getModeName(): String? {
        return when (this) {
            is Idle -> null
            is Live -> "live"
            is Vod -> "vod"
            is Dvr -> "dvr"
        }
    }
}
