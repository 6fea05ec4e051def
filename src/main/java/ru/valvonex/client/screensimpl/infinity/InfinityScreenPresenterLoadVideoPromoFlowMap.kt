/*
 * Turns a flow of nullable FlowResponseItem arrays into a flow of InfinityScreenState by passing
 * each collector through InfinityScreenPresenterLoadVideoPromoFlowMapCollector, which updates
 * blockState and emits a rebuilt screen state.
 */
package ru.valvonex.client.screensimpl.infinity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityScreenState

class InfinityScreenPresenterLoadVideoPromoFlowMap(
    private val upstream: Flow<Array<FlowResponseItem>?>,
    private val blockState: InfinityBlockState,
    private val presenter: InfinityScreenPresenter,
) : Flow<InfinityScreenState> {

    /**
     * Each call to collect starts a new collection of upstream and suspends until it completes;
     * every upstream value, including null, produces one downstream state.
     */
    override suspend fun collect(collector: FlowCollector<InfinityScreenState>) {
        upstream.collect(
            InfinityScreenPresenterLoadVideoPromoFlowMapCollector(
                collector = collector,
                blockState = blockState,
                presenter = presenter,
            )
        )
    }
}
