/*
 * Sends one collection's newly seen items to Hydra and, on success, records how far into the
 * collection the report reached, marking the block seen once its last item is included; the
 * collection latch is counted down either way.
 */
package ru.valvonex.client.screensimpl.infinity

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.hydra.HydraBlock
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.screen.state.infinity.InfinityBlockState

private fun InfinitySaveSeenItemsInteractor.onCollectionVisibilityResult(
    result: RequestResult<EmptyResponse>,
    block: InfinityBlockState,
    finalCollectionVisiblePos: Int
) {
    if (result is SuccessResult<*>) {
        blockIdToFinalCollectionPos[block.id] = finalCollectionVisiblePos
        // For example, five items and final position 4 mark the block seen, so getHydraQueueBlocks
        // skips it; any lower position keeps it queued.
        if (block.items?.size?.minus(1) == finalCollectionVisiblePos) {
            blocksIdsHydraMap[block.id] = true
        }
    }
    hydraVisibilityCollectionLatch.countDown()
}

suspend fun InfinitySaveSeenItemsInteractor.processHydraVisibilityCollection(
    hydra: HydraBlock,
    block: InfinityBlockState,
    finalCollectionVisiblePos: Int
) {
    doBusinessLogic(InfinitySaveSeenItemsInteractor.Params(arrayOf(hydra)))
        .onEach { result ->
            onCollectionVisibilityResult(result, block, finalCollectionVisiblePos)
        }
        .catch {
            hydraVisibilityCollectionLatch.countDown()
        }
        .collect()
}
