/*
 * Returns a DpadFocusController action that does nothing unless the trailer is collapsed. When it
 * is collapsed, the action either leaves the screen or moves focus back to the list's start.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusedPosition

@Composable
private fun TrailerCollapseHandler(
    trailerCollapsed: MutableState<Boolean>,
    screen: ScreenLocals,
    scope: CoroutineScope,
): DpadFocusController.() -> Unit {
    return {
        if (trailerCollapsed.value) {
            // Up and other non-grid positions fail the safe cast, so they fall through to the
            // focus-moving branch.
            if ((mCurrentPage.focusedPosition as? DpadFocusedPosition.Grid)?.y == 0) {
                screen.event(BackEvent())
            } else {
                // The move to the first item is awaited first, and focus is restored only after
                // that, following a 200 delay.
                scope.launchSafe {
                    moveFocusToFirstItemAsync()
                    restoreFocusAfterDelay(200)
                }
            }
        }
    }
}
