/*
 * Forwards the visible item range inside one block to that block's rocket and audit interactors.
 */
package ru.valvonex.pages

import kotlin.ranges.IntRange
import ru.valvonex.client.screens.event.BlockItemsVisibleScreenEvent
import ru.valvonex.models.screen.initdata.ScreenInitData

internal suspend operator fun BasePagesScreenPresenter<ScreenInitData>.invoke(event: BlockItemsVisibleScreenEvent) {
    // Same preview rule as for whole blocks: item visibility in blocks above a focused preview
    // block is ignored.
    if (event.blockPosition < mFocusedBlockPosition && isSupportPreview(mFocusedBlock)) {
        return
    }

    getBlock(event.blockPosition)?.let { block ->
        val pagesInteractor = getPagesInteractor(
            block, event.blockPosition
        )
        // The range is inclusive, so positions 0 to 4 cover five items.
        val range = IntRange(event.fromPosition, event.toPosition)
        // Nothing is forwarded if the block has no content holder.
        pagesInteractor.mContentHolder?.let { contentHolder ->
            pagesInteractor.mRocketInteractor?.setVisibleItemsRange(range, contentHolder)
            pagesInteractor.mAuditPagesInteractor?.setVisibleItemsRange(range, contentHolder)
        }
    }
}
