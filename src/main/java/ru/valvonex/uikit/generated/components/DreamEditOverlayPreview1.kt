/*
 * Shows the edit overlay at size sekos in the IDE preview, with a fixed test tag.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
fun DreamEditOverlayPreview1() {
    DreamEditOverlay(
        size = VarEditOverlay.Size.sekos,
        aTestTag = "testTag",
    )
}
