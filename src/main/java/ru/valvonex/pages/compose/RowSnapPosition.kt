/*
 * Snapper position function that ignores the layout info and the container size. It returns
 * itemSize, so an item of size 300 gives 300.
 */
package ru.valvonex.pages.compose

import dev.chrisbanes.snapper.SnapperLayoutInfo

internal object RowSnapPosition : (SnapperLayoutInfo, Int, Int) -> Int {
    override fun invoke(
        layoutInfo: SnapperLayoutInfo,
        containerSize: Int,
        itemSize: Int
    ): Int {
        return itemSize
    }
}
