/*
 * Routes one D-pad move to exactly one callback, checking the flags in a fixed order and invoking
 * the handler of the first flag that is set.
 */
package ru.valvonex.uikit.compose

import kotlin.jvm.internal.Ref

private suspend fun dispatchDpadMove(
    isReturnedToGrid: Boolean,
    onFocusReturnToGrid: (suspend () -> Unit)?,
    isUpGrid: Boolean,
    onFocusUpGrid: suspend (DpadFocusedPosition) -> Unit,
    positionToSet: DpadFocusedPosition,
    isUp: Ref.BooleanRef,
    onFocusUp: suspend (DpadFocusedPosition) -> Unit,
    isDown: Boolean,
    onFocusDown: (suspend (DpadFocusedPosition) -> Unit)?,
    onFocusMoved: suspend (Int, Int, Long, DpadFocusedPosition.Grid) -> Unit,
    xDiff: Ref.IntRef,
    yDiff: Ref.IntRef,
    deltaTs: Long) {
    // The flags are checked in priority order, so with both isUpGrid and isDown true only
    // onFocusUpGrid runs.
    if (isReturnedToGrid) {
        // A null handler makes this move do nothing.
        onFocusReturnToGrid?.invoke()
    } else if (isUpGrid) {
        onFocusUpGrid.invoke(positionToSet)
    } else if (isUp.element) {
        onFocusUp.invoke(positionToSet)
    } else if (isDown) {
        onFocusDown?.invoke(positionToSet)
    } else {
        // This branch requires positionToSet to be a Grid, otherwise the cast throws.
        onFocusMoved(xDiff.element, yDiff.element, deltaTs, positionToSet as DpadFocusedPosition.Grid)
    }
}
