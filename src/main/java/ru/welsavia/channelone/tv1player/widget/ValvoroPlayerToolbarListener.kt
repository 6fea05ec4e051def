package ru.welsavia.channelone.tv1player.widget

/**
 * The app's toolbar over the channel player: shown and hidden together with the player's controls.
 */
interface ValvoroPlayerToolbarListener {
    fun show()

    fun hide()
}
