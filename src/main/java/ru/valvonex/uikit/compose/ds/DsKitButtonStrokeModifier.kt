/*
 * Builds a modifier extension that draws the button border, using the size's stroke width and
 * corner rounding.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.organism.DsButton

/**
 * strokeColor.value is read each time the lambda runs, so applying it again picks up the latest
 * colour.
 */
private fun DsKitButtonStrokeModifier(

    size: DsButton.Size.BaseSize,
    strokeColor: State<Color>

): Modifier.() -> Modifier = { this.border(
    width = size.strokeSize, color = strokeColor.value, shape = RoundedCornerShape(size.rounding)
)}
