/*
 * Hand-written map step that unwraps each main block result to its state;
 * CheckBroadcastStatusLambdaMapFlow creates it around the real collector.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamContentCardMainBlockInteractor.MainBlockResult
import ru.valvonex.models.screen.state.livestream.LiveStreamMainBlockState

class CheckBroadcastStatusLambdaMapCollector(
    private val downstream: FlowCollector<LiveStreamMainBlockState>,
) : FlowCollector<MainBlockResult> {

    /**
     * Only the state goes downstream; the onEach step in CheckBroadcastStatusMapCollector has
     * already consumed broadcastInfo.
     */
    override suspend fun emit(value: MainBlockResult) {
        downstream.emit(value.state)
    }
}
