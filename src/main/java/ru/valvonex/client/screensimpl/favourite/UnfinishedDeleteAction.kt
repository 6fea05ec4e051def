/*
 * Removes a continue-watching item from watch history. The removal observable carries the reload
 * of the unfinished list and the delete report in doOnNext, so both happen only when it emits.
 * aliveRunner runs it on IO under the "deleteFromUnfinished" tag.
 */
package ru.valvonex.client.screensimpl.favourite

import ru.valvonex.models.screen.FavouriteBlockType

internal class UnfinishedDeleteAction(private val presenter: FavouriteScreenPresenter) {
    suspend operator fun invoke(item: FavouriteScreenEvents.UnfinishedDeleteItem) {
        val unfinishedItem = presenter.unfinishedInteractor.contentHolder?.getOrNull(item.pos)
        // The block position is computed even when no item exists at that position.
        val blockPosition = presenter.getBlockPosition(FavouriteBlockType.CONTINUE)
        if (unfinishedItem != null) {
            // The second argument is true when the item has a compilation.
            val removeObservable = presenter.watchHistoryController
                .removeFromWatchHistory(unfinishedItem.id, unfinishedItem.compilation != null)
                .doOnNext {
                    presenter.loadUnfinished()
                    presenter.rocketInteractor.clickUnfinishedDelete(unfinishedItem, blockPosition)
                }
            presenter.aliveRunner.doOnIoWhileAlive("deleteFromUnfinished", removeObservable, null)
        }
    }
}
