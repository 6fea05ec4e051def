/*
 * Shows DreamSelectOverlay in the Compose preview pane with the posterMultichoice composition and
 * select type, in unselected mode.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
internal fun DreamSelectOverlayPreview1() {
    DreamSelectOverlay(
        key = "Caption text",
        composition = VarSelectOverlay.Composition.posterMultichoice,
        type = VarSelectOverlay.Type.select,
        mode = VarSelectOverlay.Mode.unselected,
        aTestTag = "testTag",
    )
}
