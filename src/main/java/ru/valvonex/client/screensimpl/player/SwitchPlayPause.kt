/*
 * Toggles playback on the controller, but only once presenter and controller both exist.
 */
package ru.valvonex.client.screensimpl.player

private fun PlayerScreenControllerDelegate.switchPlayPause() {
    runIfReady(null) {
        controller.playOrPause(true)
    }
}
