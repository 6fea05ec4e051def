/*
 * Builds a function from touch state to the aux caption text color: it looks the color up in the
 * Narrow group's table for the given availability, then passes it through alpha with textAlpha.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.AvailabilityState
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock
import ru.valvonex.uikit.compose.alpha

/**
 * Only availabilityState and textAlpha are fixed here; the returned lambda reads the table again
 * on each call with the current TouchState.
 */
@Suppress("FunctionName")
internal fun DsKitBroadPosterBlockAuxCaptionColor(
    common: DsBroadPosterBlock.Narrow,
    availabilityState: AvailabilityState,
    textAlpha: Float,
): (TouchState) -> Color =
    { state -> alpha(textAlpha, common.auxCaptionTextColorByState.invoke(availabilityState, state)) }
