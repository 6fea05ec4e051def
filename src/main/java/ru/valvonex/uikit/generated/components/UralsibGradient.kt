/*
 * Uralsib card gradient, returned for Bank.uralsib. Its start color is the DsColor.uralsib token
 * and its end color is a fixed packed value, both fully opaque.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

class UralsibGradient : DsGradient() {
    override val startPoint: Array<Float> = arrayOf(0f, 1f)
    override val endPoint: Array<Float> = arrayOf(1f, 0f)
    override val startColor: Color = DsColor.uralsib.color.copy(alpha = 1f)
    override val endColor: Color = Color(4280765111).copy(alpha = 1f)
}
