/*
 * Exposes an upstream of flow item batches as screen states. Each collect subscribes upstream with
 * a new LoadVideoMomentsCollector, which applies every batch, including a null one, to the given
 * block ids before emitting.
 */
package ru.valvonex.client.screensimpl.infinity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem
import ru.valvonex.models.screen.state.infinity.InfinityScreenState

class LoadVideoMomentsFlow(private val upstream: Flow<Array<FlowResponseItem>?>,
                           private val blockIds: Array<Int>,
                           private val presenter: InfinityScreenPresenter) : Flow<InfinityScreenState> {

    override suspend fun collect(collector: FlowCollector<InfinityScreenState>) {
        upstream.collect(LoadVideoMomentsCollector(collector, blockIds, presenter))
    }

}
