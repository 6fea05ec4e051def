/*
 * Shows the edit overlay at size ushiko in the IDE preview, with a fixed test tag.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
fun DreamEditOverlayPreview2() {
    DreamEditOverlay(
        size = VarEditOverlay.Size.ushiko,
        aTestTag = "testTag",
    )
}
