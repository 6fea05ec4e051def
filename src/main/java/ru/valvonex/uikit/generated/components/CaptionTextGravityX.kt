/*
 * Maps a composition to a horizontal gravity string, usable as a function value.
 */
package ru.valvonex.uikit.generated.components

internal object CaptionTextGravityX : (VarSelectOverlay.Composition) -> String {
    override fun invoke(composition: VarSelectOverlay.Composition): String {
        // Both branches return "center".
        return if (composition == VarSelectOverlay.Composition.posterMultichoice) "center"
        else "center"
    }
}
