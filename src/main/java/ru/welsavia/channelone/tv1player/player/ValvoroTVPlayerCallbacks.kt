package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.widget.ValvoroPlayerToolbarListener

/**
 * Lets the host register buffering, ad and toolbar listeners on the player.
 */
interface ValvoroTVPlayerCallbacks {

    /**
     * Set the buffering player listener
     */
    fun setBufferingPlayerListener(bufferingPlayerListener: BufferingPlayerListener)

    /**
     * Set the ad events listener
     */
    fun setAdEventsListener(adEventsListener: AdEventsListener)

    /**
     * Sets the toolbar listener
     */
    fun setToolbarListener(listener: ValvoroPlayerToolbarListener)

}
