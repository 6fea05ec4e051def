/*
 * Builds a draw block that paints the button background: a solid rectangle in the fill colour,
 * with the style's gradient drawn over it.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.uikit.compose.drawGradient

/**
 * The State values are read at draw time, so a new colour or touch state repaints without
 * rebuilding the lambda; enabled is fixed at capture.
 */
private fun DsKitButtonFillScope(

    fillColor: State<Color>,
    style: DsButton.Style.BaseStyle,

    enabled: Boolean,
    touchState: MutableState<TouchState>

): DrawScope.() -> Unit = {
    this.drawRect(color = fillColor.value)
    drawGradient(this, gradient = style.fillGradientByState(enabled, touchState.value))
}
