/*
 * Declares callbacks for ad playback: a heartbeat carrying a duration in seconds, buffering
 * changes and key presses. Empty is a no-op implementation for use when no listener is needed.
 */
package ru.welsavia.channelone.tv1player.player

import android.view.KeyEvent

interface AdEventsListener {
    fun heartbeat(durationSec: Int)
    fun onBuffering(isBuffering: Boolean)
    fun onKeyPressed(keyCode: Int, event: KeyEvent?)

    object Empty : AdEventsListener {
        override fun heartbeat(durationSec: Int) {}
        override fun onBuffering(isBuffering: Boolean) {}
        override fun onKeyPressed(keyCode: Int, event: KeyEvent?) {}
    }
}
