/*
 * Passes the speed and index unchanged to the player controller.
 */
package ru.valvonex.client.screensimpl.player

internal suspend fun PlayerScreenControllerDelegate.ReadyScope.setPlaybackSpeed(speed: Float, index: Int) {
    controller.setPlaybackSpeed(speed, index)
}
