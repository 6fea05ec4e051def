/*
 * Handles a change in the visible block range. Every block's rocket and audit interactors are told
 * whether that block now counts as visible.
 */
package ru.valvonex.pages

import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.models.screen.initdata.ScreenInitData

internal suspend operator fun BasePagesScreenPresenter<ScreenInitData>.invoke(event: ItemsVisibleScreenEvent) {
    val openSupportPreview = isSupportPreview(mFocusedBlock)

    getBlocks()?.forEachIndexed { i, block ->
        val previewed = i < mFocusedBlockPosition && openSupportPreview

        // Both ends are inclusive, so a range from 2 to 5 covers blocks 2, 3, 4 and 5.
        val wasCurrentBlockVisible = (i >= event.fromPosition) && (i <= event.toPosition)

        val pagesInteractor = getPagesInteractor(block, i)
        val isVisible = wasCurrentBlockVisible && (!previewed)
        val contentHolder = pagesInteractor.mContentHolder
        pagesInteractor.mRocketInteractor?.setIsBlockVisible(isVisible, contentHolder)
        pagesInteractor.mAuditPagesInteractor?.setIsBlockVisible(isVisible, contentHolder)
    }
}
