package ru.welsavia.channelone.tv1player.player

/**
 * Told which button of the player's error dialog was pressed (retry or close); the host sets it
 * on the fragment through setDialogButtonListener.
 */
interface DialogButtonListener {
    fun onPositivePressed()

    fun onNegativePressed()
}
