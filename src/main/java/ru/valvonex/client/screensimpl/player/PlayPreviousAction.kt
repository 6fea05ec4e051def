/*
 * Plays the previous content, then reports a back-button click with false; unlike PlayNextAction,
 * no flag gates that report.
 */
package ru.valvonex.client.screensimpl.player

internal class PlayPreviousAction(
    private val delegate: PlayerScreenControllerDelegate,
) {

    operator fun PlayerScreenControllerDelegate.ReadyScope.invoke() {
        val controller = this.controller

        controller.playPrevContent()

        controller.onBackButtonClicked(false)
    }

}
