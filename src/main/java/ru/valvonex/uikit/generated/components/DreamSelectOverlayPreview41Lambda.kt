/*
 * Takes no parameters and composes one DreamSelectOverlay with fixed arguments: avatar
 * composition, dislike type, locked mode.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
fun DreamSelectOverlayPreview41() {
    DreamSelectOverlay(
        key = "Caption text",
        composition = VarSelectOverlay.Composition.avatar,
        type = VarSelectOverlay.Type.dislike,
        mode = VarSelectOverlay.Mode.locked,
        aTestTag = "testTag"
    )
}
