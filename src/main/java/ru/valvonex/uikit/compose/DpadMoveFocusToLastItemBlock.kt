/*
 * Suspend block that targets the grid's last cell: the last row index from the current page, then
 * that row's last column index.
 */
package ru.valvonex.uikit.compose

import kotlinx.coroutines.CoroutineScope

internal class DpadMoveFocusToLastItemBlock(
    private val controller: DpadFocusController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lastIndexY = controller.mCurrentPage.gridLastIndexYRef.get()
        val lastIndexX = controller.mCurrentPage.lastIndexX(lastIndexY)
        val position = DpadFocusedPosition.Grid(lastIndexX, lastIndexY)

        // With no requester for that cell, focus and scroll stay unchanged.
        if (controller.hasFocusRequesterForPosition(position)) {
            controller.changeFocusedPositionOnGrid(position)

            val lazyStateY = controller.lazyStateY
            if (lazyStateY != null) {
                lazyStateY.instantScrollToBottom()
            }
        }
    }
}
