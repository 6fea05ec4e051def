/*
 * Picks the icon block's horizontal gravity: "end" for posterMultichoice compositions, "center"
 * for every other.
 */
package ru.valvonex.uikit.generated.components

internal object VarSelectOverlayIconBlockGravityX : (VarSelectOverlay.Composition) -> String {
  override fun invoke(composition: VarSelectOverlay.Composition): String = when {
    composition == VarSelectOverlay.Composition.posterMultichoice -> "end"
    else -> "center"
  }
}
