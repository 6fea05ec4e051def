/*
 * Takes no parameters and composes one DreamSelectOverlay with fixed arguments: posterMultichoice
 * composition, dislike type, unselected mode, caption key.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
fun DreamSelectOverlayPreview6() {
    DreamSelectOverlay(
        key = "Caption text",
        composition = VarSelectOverlay.Composition.posterMultichoice,
        type = VarSelectOverlay.Type.dislike,
        mode = VarSelectOverlay.Mode.unselected,
        aTestTag = "testTag"
    )
}
