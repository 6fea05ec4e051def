/*
 * Shows the edit overlay at size mawe in the IDE preview, with a fixed test tag.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
fun DreamEditOverlayPreview0() {
    DreamEditOverlay(
        size = VarEditOverlay.Size.mawe,
        aTestTag = "testTag",
    )
}
