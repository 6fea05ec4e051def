/*
 * Maps a VarSelectOverlay.Composition to a gravity string for the Y axis. posterMultichoice and
 * the else branch both return "center", so every composition gets the same value.
 */
package ru.valvonex.uikit.generated.components

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
internal object VarSelectOverlayIconGravityY : (
    VarSelectOverlay.Composition,
) -> String {
    override fun invoke(
        vSelectOverlayComposition: VarSelectOverlay.Composition,
    ): String = when (vSelectOverlayComposition) {
        VarSelectOverlay.Composition.posterMultichoice ->
            "center"
        else ->
            "center"
    }
}
