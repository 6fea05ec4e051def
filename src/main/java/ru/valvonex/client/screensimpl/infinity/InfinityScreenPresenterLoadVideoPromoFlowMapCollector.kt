/*
 * Handles one loaded item array for a promo video block. If the array has a first item, it turns
 * that item into blockState.flowItem. It then builds a fresh screen state from the presenter's
 * blocks provider and sends it downstream.
 */
package ru.valvonex.client.screensimpl.infinity

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.infinity.factory.FlowItemStateFactory
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityScreenState

class InfinityScreenPresenterLoadVideoPromoFlowMapCollector(
    private val collector: FlowCollector<InfinityScreenState>,
    private val blockState: InfinityBlockState,
    private val presenter: InfinityScreenPresenter,
) : FlowCollector<Array<FlowResponseItem>?> {

    /**
     * Emits on every call, so a null or empty array still sends a screen state, only without
     * changing flowItem.
     */
    override suspend fun emit(value: Array<FlowResponseItem>?) {
        // Only index 0 is used; any further items in the array are ignored.
        value?.getOrNull(0)?.let {
            blockState.flowItem = FlowItemStateFactory.createFlowStateFromFlowItem(
                item = it,
                state = null,
                wrapper = presenter.resourcesWrapper,
            )
        }
        // Stubs are shown only while the blocks controller is not in fallback mode; the flag is
        // read again at each emission.
        val newScreenState = presenter.blocksProvider.createScreenStateWithBlocksAndStubs(
            showStubs = !presenter.infinityBlocksController.isFallback.get()
        )
        collector.emit(newScreenState)
    }
}
