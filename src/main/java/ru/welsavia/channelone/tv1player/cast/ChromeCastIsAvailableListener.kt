/*
 * Reports cast availability as a Boolean, and Empty ignores every report for callers that need a
 * listener but no action.
 */
package ru.welsavia.channelone.tv1player.cast

interface ChromeCastIsAvailableListener {

    fun onChromeCastIsAvailableListener(isAvailable: Boolean)

    object Empty : ChromeCastIsAvailableListener {
        override fun onChromeCastIsAvailableListener(isAvailable: Boolean) {
            // nothing
        }
    }
}
