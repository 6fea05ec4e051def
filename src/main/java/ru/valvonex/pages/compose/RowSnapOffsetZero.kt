/*
 * Snapper offset function that ignores both the layout info and the item info. It returns 0 for
 * every item.
 */
package ru.valvonex.pages.compose

import dev.chrisbanes.snapper.SnapperLayoutInfo
import dev.chrisbanes.snapper.SnapperLayoutItemInfo

internal object RowSnapOffsetZero : (SnapperLayoutInfo, SnapperLayoutItemInfo) -> Int {
    override fun invoke(layoutInfo: SnapperLayoutInfo, itemInfo: SnapperLayoutItemInfo): Int {
        return 0
    }
}
