/*
 * Maps a VarSelectOverlay.Composition to a gravity string for the X axis. posterMultichoice and
 * every other composition both yield "center", so the result is constant.
 */
package ru.valvonex.uikit.generated.components

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
internal object VarSelectOverlayIconGravityX : (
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
