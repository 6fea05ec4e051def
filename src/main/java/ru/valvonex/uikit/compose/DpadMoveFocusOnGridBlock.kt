/*
 * Suspend block that first reports the new grid position to the controller, then scrolls to it
 * when scroll-to-focus is enabled.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.MutatePriority

import kotlinx.coroutines.CoroutineScope

internal class DpadMoveFocusOnGridBlock(
    private val controller: DpadFocusController,
    private val position: DpadFocusedPosition.Grid,
    private val durationMs: Long,
    private val scrollPriority: MutatePriority,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.reportCurrentPositionChanged(position)

        // The position is reported even when scrolling is disabled.
        if (controller.mEnableScrollToFocus) {
            controller.mMoveFocusOnGrid(1, 1, durationMs, position, scrollPriority)
        }
    }
}
