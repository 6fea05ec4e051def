/*
 * Passes the marathon-mode flag unchanged to the ready scope's controller.
 */
package ru.valvonex.client.screensimpl.player

internal fun PlayerScreenControllerDelegate.ReadyScope.notifyPlayerControllerMarathonModeEnabled(isActive: Boolean) {
    controller.setMarathonModeEnabled(isActive)
}
