/*
 * Takes no parameters and composes one DreamSelectOverlay with fixed arguments: avatar
 * composition, samsung type, unselected mode.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
fun DreamSelectOverlayPreview7() {
    DreamSelectOverlay(
        key = "Caption text",
        composition = VarSelectOverlay.Composition.avatar,
        type = VarSelectOverlay.Type.samsung,
        mode = VarSelectOverlay.Mode.unselected,
        aTestTag = "testTag"
    )
}
