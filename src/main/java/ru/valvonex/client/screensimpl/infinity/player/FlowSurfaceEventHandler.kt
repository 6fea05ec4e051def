/*
 * When player errors can be processed, resets the rendered-frame, video-end and allowed-to-start
 * states to false for the current block, then hands the event to flowPlayerController for
 * playback; otherwise it does nothing.
 */
package ru.valvonex.client.screensimpl.infinity.player

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowSurfaceEvent
import ru.valvonex.models.kotlinmodels.flow.response.FlowData
import ru.valvonex.models.screen.state.FlowAllowedToStartPlaybackState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState

internal class FlowSurfaceEventHandler(
    private val playerController: InfinityPlayerController
) : suspend (FlowSurfaceEvent) -> Unit {

    override suspend fun invoke(event: FlowSurfaceEvent) {
        if (playerController.playerErrorsCanBeProcessed) {
            // All three resets carry false and the same currentBlockItemId, so they target the
            // item currently shown.
            playerController.presenterContract.fireState(
                FlowRenderedFrameState(
                    false,
                    playerController.currentBlockItemId
                )
            )
            playerController.presenterContract.fireState(
                FlowVideoEndState(false, playerController.currentBlockItemId)
            )
            playerController.presenterContract.fireState(
                FlowAllowedToStartPlaybackState(false, playerController.currentBlockItemId)
            )
            val currentFlowType =
                playerController.infinityFlowVideoInteractor.getFlowItemFromBlockId(playerController.currentBlockItemId)?.flow_data?.flow_type
            // Identity check against the enum constant; a missing item or flow_data yields null,
            // so isHighlight is false.
            val isHighlight: Boolean = FlowData.FlowType.FLOW_HIGHLIGHT === currentFlowType
            // Two of the boolean arguments are always false here, while volume and the per-item
            // timeout come from the controller.
            playerController.flowPlayerController.processFlowPlayback(
                event,
                false,
                playerController.isVolumeOn(),
                playerController.timeoutForOneFlowItemSec,
                false,
                isHighlight
            )
        }
    }
}
