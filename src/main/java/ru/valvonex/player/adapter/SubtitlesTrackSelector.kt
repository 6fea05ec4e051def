/*
 * Holds only a two-value Status enum, SUCCESS or NOT_READY.
 */
package ru.valvonex.player.adapter

import androidx.media3.common.util.UnstableApi

@UnstableApi
object SubtitlesTrackSelector {

    enum class Status {
        SUCCESS,
        NOT_READY,
    }
}
