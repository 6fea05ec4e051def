/*
 * Supplies a Snapper-shaped (layout info, item) to Int function that ignores both arguments and
 * always returns 0.
 */
package ru.valvonex.uikit.compose.ds

import dev.chrisbanes.snapper.SnapperLayoutInfo
import dev.chrisbanes.snapper.SnapperLayoutItemInfo

internal object ButtonsRowInfoLambda : (SnapperLayoutInfo, SnapperLayoutItemInfo) -> Int {

    override operator fun invoke(
        layoutInfo: SnapperLayoutInfo,
        item: SnapperLayoutItemInfo,
    ): Int {
        return 0
    }


}
