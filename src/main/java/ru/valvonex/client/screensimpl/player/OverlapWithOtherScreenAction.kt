/*
 * Pauses the window through the ready scope's controller; invoking it needs a ReadyScope receiver.
 */
package ru.valvonex.client.screensimpl.player

internal class OverlapWithOtherScreenAction(
    private val delegate: PlayerScreenControllerDelegate,
) {

    operator fun PlayerScreenControllerDelegate.ReadyScope.invoke() {
        controller.onWindowPause()
    }

}
