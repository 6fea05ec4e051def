/*
 * Takes no parameters and composes one DreamSelectOverlay with fixed arguments: avatar
 * composition, selectAvatarSmall type, locked mode, caption key.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
fun DreamSelectOverlayPreview39() {
    DreamSelectOverlay(
        key = "Caption text",
        composition = VarSelectOverlay.Composition.avatar,
        type = VarSelectOverlay.Type.selectAvatarSmall,
        mode = VarSelectOverlay.Mode.locked,
        aTestTag = "testTag"
    )
}
