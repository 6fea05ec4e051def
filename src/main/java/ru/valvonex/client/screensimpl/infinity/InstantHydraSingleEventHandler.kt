/*
 * Reports newly visible single blocks to hydra. Under the seen-items interactor's lock, it
 * collects hydra entries for blocks not yet marked between the last reported position and the
 * visible row. It then launches their processing on a worker scope.
 */
package ru.valvonex.client.screensimpl.infinity

import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.launch

import ru.valvonex.models.hydra.HydraBlock

internal class InstantHydraSingleEventHandler(
    private val presenter: InfinityScreenPresenter
) {

    suspend operator fun invoke(event: InstantHydraVisibleSingleEvent) {
        val rowPos = event.rowPos

        with(presenter.infinitySaveSeenItemsInteractor) {
            val blocks = presenter.blocksProvider.getBlocks()

            synchronized(this) {
                // Waits on the latch set by the previous launch; a new latch is set before each
                // launch, so each event waits for the one before it.
                hydraVisibilityLatch.await()

                val blocksHydra = arrayListOf<HydraBlock>()
                val collectionRowPositions: MutableSet<Int> = mutableSetOf()

                // With last position 3 and rowPos 6, blocks 4 to 6 are taken; a row before start
                // has nothing new.
                val start = if (lastVisibleHydraPosition >= 0) lastVisibleHydraPosition + 1 else 0
                if (rowPos < start) {
                    return@synchronized
                }

                blocks
                    ?.drop(start)
                    ?.take(rowPos - start + 1)
                    ?.filterNot { blocksIdsHydraMap[it.id] ?: false }
                    ?.filter { (it.items?.size ?: 0) <= 1 }
                    ?.forEach {
                        // A block that yields a hydra entry is marked as seen once the report
                        // succeeds.
                        val hydraBlock = createHydraBlock(it, onBlockCreated = { collectionRowPositions.add(it.id) })
                        if (hydraBlock != null) {
                            blocksHydra.add(hydraBlock)
                        }
                    }

                if (!blocksHydra.isNotEmpty()) {
                    return@synchronized
                }

                hydraVisibilityLatch = CountDownLatch(1)
                aliveRunner.newAliveWorkerCoroutineScope().launch {
                    processHydraVisibilitySingle(blocksHydra, rowPos, collectionRowPositions)
                }
            }
        }
    }
}
