/*
 * Maps a touch state to the block's fill color by delegating to the variant's fillColorByState.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.AvailabilityState
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock

/**
 * The variant and availability are fixed at construction, so only the touch state varies between
 * calls, and each call asks the variant again.
 */
internal class DsKitBroadPosterBlockBackgroundColor(
  private val variant: DsBroadPosterBlock.Variant.BaseVariant,
  private val availabilityState: AvailabilityState,
): Function1<TouchState, Color> {
  override fun invoke(touchState: TouchState): Color =
      this@DsKitBroadPosterBlockBackgroundColor.variant.fillColorByState(this@DsKitBroadPosterBlockBackgroundColor.availabilityState,touchState)
}
