/*
 * Calls DreamBackPosters with both bars off, so only the empty outer Box is laid out.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
internal fun DreamBackPostersPreview0() {
    DreamBackPosters(
        hasFirstItem = false,
        hasSecondItem = false,
        testTag = "testTag"
    )
}
