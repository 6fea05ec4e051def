/*
 * Takes no parameters and composes one DreamSelectOverlay with fixed arguments: avatar
 * composition, selectAvatarLarge type, unselected mode, caption key.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
fun DreamSelectOverlayPreview9() {
    DreamSelectOverlay(
        key = "Caption text",
        composition = VarSelectOverlay.Composition.avatar,
        type = VarSelectOverlay.Type.selectAvatarLarge,
        mode = VarSelectOverlay.Mode.unselected,
        aTestTag = "testTag"
    )
}
