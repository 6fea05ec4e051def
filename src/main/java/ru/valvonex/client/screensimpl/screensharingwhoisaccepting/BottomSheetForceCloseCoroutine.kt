/*
 * Hides the sheet only when the close state reports forceClosed. Unlike the close and dismiss
 * paths, it fires no event, and it reads the state once per call.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting

import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.SharingWhoIsAcceptingCloseState

internal suspend fun bottomSheetForceCloseCoroutine(
    closeState: State<SharingWhoIsAcceptingCloseState>,
    sheetState: SheetState,
) {
    if (closeState.value.forceClosed) {
        sheetState.hide()
    }
}
