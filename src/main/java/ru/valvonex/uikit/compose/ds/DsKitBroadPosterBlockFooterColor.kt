/*
 * Gives the footer text color for each touch state; unlike the other text colors, it reads the
 * table from the BaseStatus rather than the Narrow group.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.AvailabilityState
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock
import ru.valvonex.uikit.compose.alpha

/**
 * The footer color therefore follows the status: a different BaseStatus gives a different table,
 * and textAlpha is still applied through alpha.
 */
@Suppress("FunctionName")
private fun DsKitBroadPosterBlockFooterColor(
    status: DsBroadPosterBlock.Status.BaseStatus,
    availabilityState: AvailabilityState,
    textAlpha: Float
): (TouchState) -> Color = { state -> alpha(textAlpha, status.footerTextColorByState.invoke(availabilityState, state)) }
