/*
 * Placement block that has the captured Measurer position the measurables from its last
 * performMeasure, so it must run after measuring the same list.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class StoryConstraintLayoutPlacementLambda (
  private val `$measurer`: Measurer,
  private val `$measurables`: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
  override fun invoke(scope: Placeable.PlacementScope) {
    with(`$measurer`) { scope.performLayout(`$measurables`) }
  }
}
