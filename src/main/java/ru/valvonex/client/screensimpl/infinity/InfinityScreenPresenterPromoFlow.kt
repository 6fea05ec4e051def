/*
 * Starts a video promo load for a block when its version and first item's type qualify, and hands
 * the resulting screen-state flow to the player controller's video queue. Each loaded item array
 * updates blockState.flowItem and becomes a rebuilt screen state. On each emission it starts any
 * pending playback, clears the loading flag and processes the queue again. Errors also clear the
 * flag and process the queue again.
 */
package ru.valvonex.client.screensimpl.infinity

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.screensimpl.infinity.factory.FlowItemStateFactory
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.screen.state.ModernPromoItemState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.client.screensimpl.infinity.player.InfinityFlowVideoInteractor

internal class InfinityScreenPresenterPromoFlow(
    private val blockState: InfinityBlockState,
    private val presenter: InfinityScreenPresenter,
) {
    suspend operator fun invoke(block: InfinityBlockState) {
        // Reads the first item of the passed block, not of blockState. A missing item or one of
        // another type falls back to a default ModernPromoItemState, so the type check below still
        // runs.
        val firstVisibleItem = block.items?.getOrNull(0) as? ModernPromoItemState
            ?: ModernPromoItemState()
        // Only versions 1 and 2 qualify. For example, version 3, or a first item whose type is
        // neither "content" nor "compilation", skips the load entirely.
        if (blockState.version in 1..2 &&
            (firstVisibleItem.type == "content" || firstVisibleItem.type == "compilation")
        ) {
            // The filter maps this block's id to -1. The promo id falls back to -1 when promoData
            // or its objectId is absent. isVideo is true only for compilation promos.
            presenter.infinityFlowVideoInteractor.doBusinessLogic(
                InfinityFlowVideoInteractor.Parameters(
                    filters = mutableMapOf(blockState.id to -1),
                    promoId = blockState.promoData?.objectId?.toLong() ?: -1L,
                    isVideo = blockState.promoData?.type == "compilation",
                    isFlow = true,
                    updateBlock = true,
                )
            )
               .map { items ->
                    items?.getOrNull(0)?.let {
                        blockState.flowItem = FlowItemStateFactory.createFlowStateFromFlowItem(
                            it,
                            state = null,
                            wrapper = presenter.resourcesWrapper
                        )
                    }
                    presenter.blocksProvider.createScreenStateWithBlocksAndStubs(!presenter.infinityBlocksController.isFallback.get())
                }
                .onEach {
                    presenter.infinityPlayerController.apply {
                        // Playback of the current block item starts only when an item was waiting
                        // for this flow.
                        if (pendingFlowItem) {
                            playVideoDebounceJob(ItemId(currentBlockItemId))
                        }
                        loadingVideosInProgress.set(false)
                        preprocessVideoQueue()
                    }
                }
                .let { flow ->
                    FlowUtils.doOnError(flow) {
                        presenter.infinityPlayerController.apply {
                            loadingVideosInProgress.set(false)
                            preprocessVideoQueue()
                        }
                    }
                }
                .also { presenter.infinityPlayerController.videoQueue.addLast(it) }
                .also { presenter.infinityPlayerController.preprocessVideoQueue() }
        }
    }
}
