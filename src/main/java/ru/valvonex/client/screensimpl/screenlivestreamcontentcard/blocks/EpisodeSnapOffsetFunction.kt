/*
 * A Snapper callback taking layout info, a start index and an offset. It ignores the first two and
 * returns the offset unchanged; for example, an offset of 3 gives 3.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapperLayoutInfo

@OptIn(ExperimentalSnapperApi::class)
private object EpisodeSnapOffsetFunction : (SnapperLayoutInfo, Int, Int) -> Int {
    override fun invoke(
        layoutInfo: SnapperLayoutInfo,
        startIndex: Int,
        offset: Int,
    ): Int {
        return offset
    }
}
