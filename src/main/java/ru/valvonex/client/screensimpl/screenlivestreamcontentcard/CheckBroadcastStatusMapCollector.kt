/*
 * Maps each polled stream status to a BroadcastState for downstream. When the player's stored
 * broadcast status differs from the polled one, it first fires a use case that reloads the main
 * block and passes the new broadcast info to the player.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach
import ru.valvonex.models.broadcast.BroadcastStreamStatus
import ru.valvonex.models.screen.state.livestream.BroadcastState
import ru.valvonex.models.screen.state.livestream.LiveStreamMainBlockState

class CheckBroadcastStatusMapCollector(
    private val downstream: FlowCollector<BroadcastState>,
    private val presenter: LiveStreamContentCardScreenPresenter,
    private val broadcastId: Int
) : FlowCollector<BroadcastStreamStatus> {

    /**
     * Example: stored status A and polled status B fire a reload, then B is emitted; with no
     * stored info (null) there is no reload, and B is still emitted.
     */
    override suspend fun emit(value: BroadcastStreamStatus) {
        val currentStatus = presenter.liveStreamPlayerInteractor.currentBroadcastInfo?.status
        // the broadcast status changed: reload the main block
        if (currentStatus != null && currentStatus != value.status) {
            val mainBlock = presenter.mainBlockInteractor.getMainBlock(broadcastId)
                .onEach(CheckBroadcastStatusUpdateLambda(presenter))
            // Because onEach comes before the mapping, each result's broadcastInfo reaches the
            // player before its state is handed to the use case.
            presenter.tryFireUseCase(
                CheckBroadcastStatusLambdaMapFlow(mainBlock),
                LiveStreamMainBlockState::class.java,
                null,
            )
        }

        // This runs whether or not a reload fired, and only videostream_status and status are
        // carried over.
        downstream.emit(
            BroadcastState(
                value.videostream_status,
                value.status,
            )
        )
    }
}
