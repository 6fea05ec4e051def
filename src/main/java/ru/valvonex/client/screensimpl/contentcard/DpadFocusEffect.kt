/*
 * Suspend effect that repairs or restores D-pad focus on the card screen once the screen has been
 * started. It reads the start count, the tab count and the controller's current page. Then it
 * either clamps the remembered tab index onto the last existing tab and moves focus there, or asks
 * the controller to restore its last saved grid focus.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusedPosition

internal class DpadFocusEffect(
    private val startCount: State<Int>,
    private val tabsCount: Int,
    private val controller: DpadFocusController,
    private val focusedTabIndex: MutableState<Int>,
    private val isScreenActive: State<Boolean>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A start count of zero, or zero tabs, leaves focus untouched.
        if (startCount.value > 0) {
            if (tabsCount > 0) {
                val focusedPosition = controller.mCurrentPage.focusedPosition
                // Focus is on the tabs row and the remembered tab no longer exists: move to the last tab
                if (focusedPosition is DpadFocusedPosition.Grid
                    && focusedPosition.y == controller.mChangePageRow
                    && focusedTabIndex.value != 0
                    && focusedTabIndex.value >= tabsCount
                ) {
                    focusedTabIndex.value = tabsCount - 1
                    // For example, with 3 tabs and a remembered index of 5, the index becomes 2
                    // and focus moves to Grid(2, 1), passing 100 ms and PreventUserInput priority.
                    controller.moveFocusOnGrid(DpadFocusedPosition.Grid(focusedTabIndex.value, 1), 100L, MutatePriority.PreventUserInput)
                } else if (isScreenActive.value) {
                    // The restore only runs while the screen is active, and its delay is 600 on
                    // the first start and 2000 on any later start.
                    controller.restoreLastSavedGridFocusAfterDelay(if (startCount.value > 1) 2000 else 600)
                }
            }
        }
    }
}
