package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

/**
 * Renders one fixed combination: avatar size, selectAvatarLarge type, unselected mode.
 */
@Composable
fun DreamSelectOverlayPreview9() {
    DreamSelectOverlay(
        caption = "Caption text",
        size = VarSelectOverlay.Composition.avatar,
        type = VarSelectOverlay.Type.selectAvatarLarge,
        mode = VarSelectOverlay.Mode.unselected,
        testTag = "testTag"
    )
}
