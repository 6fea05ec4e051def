/*
 * Takes no parameters and composes one DreamSelectOverlay with fixed arguments: avatar
 * composition, select type, unselected mode.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
fun DreamSelectOverlayPreview8() {
    DreamSelectOverlay(
        key = "Caption text",
        composition = VarSelectOverlay.Composition.avatar,
        type = VarSelectOverlay.Type.select,
        mode = VarSelectOverlay.Mode.unselected,
        aTestTag = "testTag"
    )
}
