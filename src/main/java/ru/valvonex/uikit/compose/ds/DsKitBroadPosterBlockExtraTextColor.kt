/*
 * Produces the extra text color for each touch state by reading the Narrow group's table under the
 * given availability, then applying alpha with textAlpha.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.AvailabilityState
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock
import ru.valvonex.uikit.compose.alpha

/**
 * Availability is fixed when this is called, so a later change of availability needs a new lambda
 * from this function.
 */
@Suppress("FunctionName")
internal fun DsKitBroadPosterBlockExtraTextColor(
    common: DsBroadPosterBlock.Narrow,
    availabilityState: AvailabilityState,
    textAlpha: Float,
): (TouchState) -> Color =
    { state -> alpha(textAlpha, common.extraTextColorByState.invoke(availabilityState, state)) }
