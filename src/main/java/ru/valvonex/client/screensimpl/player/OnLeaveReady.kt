/*
 * Detaches the delegate from the player controller when the screen is left. It pauses first if
 * infrastructure data is set.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.player.controller.IPlayerController

/**
 * Обработчик ухода с экрана плеера.
 */
internal class OnLeaveReady(
    private val delegate: PlayerScreenControllerDelegate,
) {

    suspend operator fun invoke(scope: PlayerScreenControllerDelegate.ReadyScope) {
        val playerController: IPlayerController = scope.controller

        if (delegate.playerInfrastructureData != null) {
            playerController.pause()
        }

        // compareAndSet lets only the call that flips the attached flag from true to false clear
        // the surface, detach and reset the MRAID player. Repeated leaves skip this block.
        if (playerController != null && delegate.isControllerAttached.compareAndSet(true, false)) {
            playerController.setSurfaceView(null)
            playerController.detach(delegate)
            playerController.setMraidPlayer(null)
        }
    }
}
