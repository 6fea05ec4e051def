/*
 * Takes no parameters and composes one DreamSelectOverlay with fixed arguments: posterMultichoice
 * composition, like type, unselected mode, caption key.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
fun DreamSelectOverlayPreview5() {
    DreamSelectOverlay(
        key = "Caption text",
        composition = VarSelectOverlay.Composition.posterMultichoice,
        type = VarSelectOverlay.Type.like,
        mode = VarSelectOverlay.Mode.unselected,
        aTestTag = "testTag"
    )
}
