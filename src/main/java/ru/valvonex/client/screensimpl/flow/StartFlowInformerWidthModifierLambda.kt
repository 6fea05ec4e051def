/*
 * Sets a fixed width of 360 dp plus both paddings; for example, paddings of 16 and 16 give 392 dp.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class StartFlowInformerWidthModifierLambda(
  private val startPadding: Float,
  private val endPadding: Float,
) {
  operator fun invoke(it: Modifier): Modifier = it.width((360 + startPadding + endPadding).dp)
}
