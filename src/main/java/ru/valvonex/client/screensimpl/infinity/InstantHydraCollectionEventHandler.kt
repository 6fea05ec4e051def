/*
 * Starts hydra reporting for a collection block once it is visible up to a new final position.
 * Each launch happens under the seen-items interactor's lock, after the previous launch's latch.
 */
package ru.valvonex.client.screensimpl.infinity

import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.launch

internal class InstantHydraCollectionEventHandler(
    private val presenter: InfinityScreenPresenter
) {

    suspend operator fun invoke(event: InstantHydraVisibleCollectionEvent) = with(presenter.infinitySaveSeenItemsInteractor) {
        val finalPos = event.finalPos
        val parentBlock = event.parentBlock
        synchronized(this) {
            hydraVisibilityCollectionLatch.await()

            // The -1 default lets a block's first event through; with 5 recorded, finalPos 5 is
            // skipped and 6 goes on.
            if (finalPos <= (blockIdToFinalCollectionPos[parentBlock.id] ?: -1)) {
                return@synchronized
            }

            val hydraBlock = createHydraBlock(parentBlock, finalPos) ?: return@synchronized

            hydraVisibilityCollectionLatch = CountDownLatch(1)
            aliveRunner.newAliveWorkerCoroutineScope().launch {
                processHydraVisibilityCollection(hydraBlock, parentBlock, finalPos)
            }
        }
    }
}
