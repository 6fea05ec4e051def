/*
 * Maps a seek direction onto the player controller: forward fast-forwards, otherwise it rewinds.
 */
package ru.valvonex.client.screensimpl.player

internal suspend fun PlayerScreenControllerDelegate.ReadyScope.fastSeekTo(isForward: Boolean) = when (isForward) {
    true -> controller.fastForward()
    false -> controller.rewind()
}
