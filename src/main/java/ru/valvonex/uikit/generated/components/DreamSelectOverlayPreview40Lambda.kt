/*
 * Takes no parameters and composes one DreamSelectOverlay with fixed arguments: avatar
 * composition, like type, locked mode.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
fun DreamSelectOverlayPreview40() {
    DreamSelectOverlay(
        key = "Caption text",
        composition = VarSelectOverlay.Composition.avatar,
        type = VarSelectOverlay.Type.like,
        mode = VarSelectOverlay.Mode.locked,
        aTestTag = "testTag"
    )
}
