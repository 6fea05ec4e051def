/*
 * Moves the player to the next content, first storing the controller's next video on the delegate,
 * and reports a forward click only when statistics are enabled.
 */
package ru.valvonex.client.screensimpl.player

internal class PlayNextAction(
    private val delegate: PlayerScreenControllerDelegate,
    private val isNeedSendStatistics: Boolean,
) {

    operator fun PlayerScreenControllerDelegate.ReadyScope.invoke() {
        val controller = this.controller

        delegate.vhsNextVideoOfCurrentVideo = controller.nextVideo

        controller.playNextContent()

        if (isNeedSendStatistics) {
            controller.onForwardButtonClicked()
        }
    }

}
