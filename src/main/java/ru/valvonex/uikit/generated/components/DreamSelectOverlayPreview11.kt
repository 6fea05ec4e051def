/*
 * Shows DreamSelectOverlay in the Compose preview pane with the avatar composition and
 * selectAvatarSmall type, in unselected mode.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
internal fun DreamSelectOverlayPreview11() {
    DreamSelectOverlay(
        key = "Caption text",
        composition = VarSelectOverlay.Composition.avatar,
        type = VarSelectOverlay.Type.selectAvatarSmall,
        mode = VarSelectOverlay.Mode.unselected,
        aTestTag = "testTag",
    )
}
