package ru.valvonex.uikit.compose

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState

import ru.valvonex.utils.Tracer

/**
 * Builds the controller's move callback: called with the x and y steps, the duration, the target
 * cell and the scroll priority, it focuses the cell and scrolls the grid (and the cell's row) to it.
 */
fun animateOnPositionChangedCb(
    maxAnimDurationMs: Long,
    beforeFocusRequested: (DpadFocusedPosition) -> Unit,
    focusProvider: (DpadFocusedPosition) -> DpadFocusRequester,
    afterFocusRequested: (DpadFocusedPosition) -> Unit,
    lazyStateY: LazyListState?,
    itemOffsetProvider: (Int) -> Int,
    offsetYPx: () -> Int,
    velocityGetY: () -> Float,
    velocityOutY: (Float) -> Unit,
    lazyStateX: (Int) -> LazyListState?,
    velocityGetX: () -> Float,
    velocityOutX: (Float) -> Unit,
    customScrollByX: (Int) -> Float,
): suspend (Int, Int, Long, DpadFocusedPosition.Grid, MutatePriority) -> Unit = { animateX, animateY, durationMs, grid, mp -> run {
    val item = grid.y
    val offset = grid.x
    // Clamps to at least 200 ms. For example, 50 becomes 200, and 900 with a 600 ms cap becomes
    // 600. coerceIn throws if maxAnimDurationMs is below 200.
    val totalDuration = durationMs.coerceIn(200, maxAnimDurationMs)
    // A failed focus request is only logged, so the scrolling below still runs.
    try {
        beforeFocusRequested(grid)
        focusProvider(grid).requestFocus()
        afterFocusRequested(grid)
    } catch (e: Exception) {
        Tracer.logCallStack("animateOnPositionChangedCb exception" + " ${e.message}")
        e.printStackTrace()
    }
    if (animateY != 0) {
        // -1 means the item has no own offset, so the default vertical offset is used
        val childItem = itemOffsetProvider(item).takeIf { it != -1 } ?: offsetYPx()
        lazyStateY.findAndScrollTo(
            item, childItem, totalDuration.toInt(),
            { velocityGetY() }, velocityOutY, mp, 0f
        )
    }
    if (animateX == 0) return@run
    // There is no horizontal scroll when the row at this index has no list state.
    val lazyStateXForItem = lazyStateX(item) ?: return@run
    lazyStateXForItem.findAndScrollTo(
        offset, 0, totalDuration.toInt(),
        { velocityGetX() }, velocityOutX, mp,
        customScrollByX(item)
    )
} }
