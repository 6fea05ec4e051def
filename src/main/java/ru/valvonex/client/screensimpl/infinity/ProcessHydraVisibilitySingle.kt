/*
 * Sends a batch of single Hydra blocks and, on success, records the row position reached and marks
 * the given block ids seen; the single latch is counted down on any result or error.
 */
package ru.valvonex.client.screensimpl.infinity

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.hydra.HydraBlock
import ru.valvonex.models.kotlinmodels.EmptyResponse

private fun InfinitySaveSeenItemsInteractor.onSingleVisibilityResult(
    result: RequestResult<EmptyResponse>,
    finalRowPos: Int,
    idsToMark: Set<Int>
) {
    if (result is SuccessResult<*>) {
        lastVisibleHydraPosition = finalRowPos
        // Marking is all-or-nothing for the batch: a result that is not a success leaves every id
        // unseen and the position unchanged.
        idsToMark.forEach { blocksIdsHydraMap[it] = true }
    }
    hydraVisibilityLatch.countDown()
}

suspend fun InfinitySaveSeenItemsInteractor.processHydraVisibilitySingle(
    hydraBlocks: ArrayList<HydraBlock>,
    finalRowPos: Int,
    idsToMark: Set<Int>
) {
    doBusinessLogic(InfinitySaveSeenItemsInteractor.Params(hydraBlocks.toTypedArray()))
        .onEach { result ->
            onSingleVisibilityResult(result, finalRowPos, idsToMark)
        }
        .catch {
            hydraVisibilityLatch.countDown()
        }
        .collect()
}
