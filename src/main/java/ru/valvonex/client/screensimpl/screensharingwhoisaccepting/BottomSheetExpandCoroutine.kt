/*
 * Waits 100 ms, then animates the sheet open. It targets PartiallyExpanded when the sheet has an
 * anchor for it and Expanded otherwise.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.delay

internal suspend fun bottomSheetExpandCoroutine(
    sheetState: SheetState,
) {
    delay(100)
    sheetState.animateTo(
        if (sheetState.anchoredDraggableState.anchors.hasAnchorFor(
                value = SheetValue.PartiallyExpanded,
            )
        ) {
            SheetValue.PartiallyExpanded
        } else {
            SheetValue.Expanded
        },
    )
}
