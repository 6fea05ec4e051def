/*
 * Flow that turns a flow of main block results into a flow of their states by wrapping each
 * collector in CheckBroadcastStatusLambdaMapCollector.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamContentCardMainBlockInteractor.MainBlockResult
import ru.valvonex.models.screen.state.livestream.LiveStreamMainBlockState

class CheckBroadcastStatusLambdaMapFlow(
    private val upstream: Flow<MainBlockResult>,
) : Flow<LiveStreamMainBlockState> {

    /**
     * Nothing is cached here, so every collect call collects upstream again.
     */
    override suspend fun collect(collector: FlowCollector<LiveStreamMainBlockState>) {
        upstream.collect(CheckBroadcastStatusLambdaMapCollector(collector))
    }
}
