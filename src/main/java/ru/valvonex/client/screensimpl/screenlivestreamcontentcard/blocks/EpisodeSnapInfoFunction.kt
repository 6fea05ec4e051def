/*
 * A two-argument Snapper callback that ignores both the layout info and the item and returns 0 for
 * every item. It needs the ExperimentalSnapperApi opt-in because it uses those Snapper types.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapperLayoutInfo
import dev.chrisbanes.snapper.SnapperLayoutItemInfo

@OptIn(ExperimentalSnapperApi::class)
private object EpisodeSnapInfoFunction: (SnapperLayoutInfo, SnapperLayoutItemInfo) -> Int {
    override fun invoke(
        layoutInfo: SnapperLayoutInfo,
        item: SnapperLayoutItemInfo,
    ): Int {
        return 0
    }
}
