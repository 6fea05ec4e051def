package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.TouchState

/**
 * Проперти opacity тела DreamArrowButton для заданных статуса и вариации.
 */
internal class DreamArrowButtonBodyOpacity2(
  private val collapseStatus: VarArrowButton.CollapseStatus,
  private val variation: VarArrowButton.Variation,
) : (TouchState) -> Float {
  /**
   * Opacity depends on the collapse status, the variation and the touch state together, in that
   * argument order.
   */
  override fun invoke(first: TouchState): Float =
    VarArrowButton.body.opacity(collapseStatus, variation, first)
}
