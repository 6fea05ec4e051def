/*
 * Returns the target index unchanged, ignoring the layout info and item index it also receives.
 */
package ru.valvonex.uikit.compose.ds

import dev.chrisbanes.snapper.SnapperLayoutInfo

internal object ButtonsRowOffsetLambda : (SnapperLayoutInfo, Int, Int) -> Int {

    override operator fun invoke(
        layoutInfo: SnapperLayoutInfo,
        itemIndex: Int,
        targetIndex: Int,
    ): Int {

        return targetIndex
    }
}
