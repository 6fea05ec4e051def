/*
 * Builds a function from touch state to the title text color. The table comes from the BaseVariant
 * under the given availability, and alpha is applied with textAlpha.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.AvailabilityState
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock
import ru.valvonex.uikit.compose.alpha

/**
 * The title color follows the variant, not the Narrow group, so changing the variant changes which
 * table is read for each touch state.
 */
@Suppress("FunctionName")
private fun DsKitBroadPosterBlockTitleColor(
    variant: DsBroadPosterBlock.Variant.BaseVariant,
    availabilityState: AvailabilityState,
    textAlpha: Float
): (TouchState) -> Color = { state -> alpha(textAlpha, variant.titleTextColorByState.invoke(availabilityState, state)) }
