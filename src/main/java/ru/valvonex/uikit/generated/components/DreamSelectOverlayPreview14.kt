/*
 * Same arguments as DreamSelectOverlayPreview0 except mode, so the pair shows the samsung type
 * both unselected and selected.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
internal fun DreamSelectOverlayPreview14() {
    DreamSelectOverlay(
        key = "Caption text",
        composition = VarSelectOverlay.Composition.posterMultichoice,
        type = VarSelectOverlay.Type.samsung,
        mode = VarSelectOverlay.Mode.selected,
        aTestTag = "testTag",
    )
}
