/*
 * Picks the icon block's vertical gravity: "start" for posterMultichoice compositions, "center"
 * for every other.
 */
package ru.valvonex.uikit.generated.components

internal object VarSelectOverlayIconBlockGravityY : (VarSelectOverlay.Composition) -> String {
  override fun invoke(composition: VarSelectOverlay.Composition): String = when {
    composition == VarSelectOverlay.Composition.posterMultichoice -> "start"
    else -> "center"
  }
}
