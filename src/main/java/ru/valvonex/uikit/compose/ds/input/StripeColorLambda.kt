/*
 * Turns a touch state into a stripe color, with style and error flag fixed at construction.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsInput

internal class StripeColorLambda(
    private val style: DsInput.Style.BaseStyle,
    private val isError: Boolean,
) : (TouchState) -> Color {
    /**
     * A change in error status needs a new instance.
     */
    override fun invoke(touchState: TouchState): Color = style.stripeFillColorByState(isError, touchState)
}
