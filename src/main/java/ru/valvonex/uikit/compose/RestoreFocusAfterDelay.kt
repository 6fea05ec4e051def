/*
 * Retries restoring focus on the current page up to three times, waiting delayMs before each try,
 * after first calling fixAbsentFocuses. Which restore call runs depends on the kind of position
 * captured at the start, so with delayMs 100 the last try happens about 300 ms in.
 */
package ru.valvonex.uikit.compose

import kotlinx.coroutines.delay

internal suspend fun DpadFocusController.restoreFocusAfterDelay(
    onlyGrid: Boolean,
    delayMs: Long,
) {
    fixAbsentFocuses()
    var position = if (onlyGrid) {
        mCurrentPage.focusedGridPosition
    } else {
        mCurrentPage.focusedPosition
    }
    for (i in 1..3) {
        delay(delayMs)
        // Abandons the retries when the controller is disabled or the page's focusedPosition no
        // longer equals the captured position.
        if (!isEnabled || mCurrentPage.focusedPosition != position) return
        if (position is DpadFocusedPosition.UpGrid) {
            // Keeps retrying on the following attempts
            requestFocusUpAndScroll()
            continue
        }
        // A Grid position whose saved grid focus cannot be restored falls through to the focus
        // requester check below.
        if (position is DpadFocusedPosition.Grid && restoreLastSavedGridFocus()) return
        if (hasFocusRequesterForPosition(position)) {
            if (position is DpadFocusedPosition.Up) {
                requestFocusUpAndScroll()
            } else {
                setFocusUpDownAndScroll(false, mOnFocusDown)
            }
            return
        }
    }
}
