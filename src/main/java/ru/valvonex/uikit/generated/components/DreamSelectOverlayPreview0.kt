/*
 * Shows DreamSelectOverlay in the Compose preview pane with a sample caption, posterMultichoice
 * composition, samsung type and unselected mode.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
internal fun DreamSelectOverlayPreview0() {
    DreamSelectOverlay(
        key = "Caption text",
        composition = VarSelectOverlay.Composition.posterMultichoice,
        type = VarSelectOverlay.Type.samsung,
        mode = VarSelectOverlay.Mode.unselected,
        aTestTag = "testTag",
    )
}
