/*
 * Marks the delegate as auto-paused, then pauses the ready scope's controller.
 */
package ru.valvonex.client.screensimpl.player

internal fun PlayerScreenControllerDelegate.ReadyScope.autoPause(delegate: PlayerScreenControllerDelegate) {
    delegate.isAutoPaused = true
    controller.pause()
}
