/*
 * Waits five seconds, then asks the presenter for more blocks from the last visible position if
 * the block count has not changed.
 */
package ru.valvonex.client.screensimpl.infinity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

// Загружаем еще блоки, если их все еще нет
internal class InfinityScreenPresenterProcessLoadMoreBlocks1(
    private val blocksSize: Int,
    private val presenter: InfinityScreenPresenter,
    private val lastVisiblePosition: Int,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        delay(5.seconds)
        val blocksSizeNow = presenter.blocksProvider.blocks.size
        // For example, 20 blocks before and 20 after the delay triggers the request; 20 then 25
        // does not.
        if (blocksSize == blocksSizeNow) {
            presenter.processLoadMoreBlocks(
                lastPos = lastVisiblePosition,
            )
        }
    }
}
