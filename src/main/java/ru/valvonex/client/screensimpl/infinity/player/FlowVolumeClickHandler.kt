/*
 * Toggles sound: the new state is the inverse of isVolumeOn(), saved as a screen result under
 * VOLUME_ON, fired to the view, and then applied to the player on the UI thread.
 */
package ru.valvonex.client.screensimpl.infinity.player

import ru.valvonex.client.screensimpl.infinity.FlowVolumeClickEvent
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.state.FlowVolumeState
import ru.valvonex.utils.ThreadUtils

internal class FlowVolumeClickHandler(
    private val playerController: InfinityPlayerController
) : suspend (FlowVolumeClickEvent) -> Unit {

    override suspend fun invoke(event: FlowVolumeClickEvent) {
        // Read once, so all three steps use the same value.
        val newVolumeState = !playerController.isVolumeOn()
        playerController.screenResultProvider.setScreenResult(ScreenResultKeys.VOLUME_ON, newVolumeState)
        playerController.presenterContract.fireState(FlowVolumeState(newVolumeState))
        ThreadUtils.runOnUiThread {
            playerController.processVolumeChange(newVolumeState)
        }
    }
}
