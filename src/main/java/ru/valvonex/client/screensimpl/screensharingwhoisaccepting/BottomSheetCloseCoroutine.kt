/*
 * Suspends until the sheet has hidden and only then fires a CloseButtonClickEvent on the screen;
 * if the hide is cancelled, no event fires.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting

import androidx.compose.material3.SheetState
import ru.valvonex.client.arch.event.CloseButtonClickEvent

internal suspend fun bottomSheetCloseCoroutine(
    sheetState: SheetState,
    screen: SharingWhoIsAcceptingScreen,
) {
    sheetState.hide()
    screen.fireEvent(CloseButtonClickEvent())
}
