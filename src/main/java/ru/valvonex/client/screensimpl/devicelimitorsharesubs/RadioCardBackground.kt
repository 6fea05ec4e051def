/*
 * Paints the background of whatever the given modifier decorates with a berbera gradient clipped
 * to 16 dp rounded corners.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.compose.alpha

internal object RadioCardBackground : Function1<Modifier, Modifier> {
    override fun invoke(t: Modifier): Modifier {
        val berbera = DsColor.berbera
        // The gradient starts from berbera adjusted by alpha with 0.0f and ends at plain berbera.
        // With no offsets it runs from the top-left to the bottom-right corner.
        return t.background(
            Brush.linearGradient(listOf(alpha(0.0f, berbera.color), berbera.color)),
            RoundedCornerShape(16.dp)
        )
    }
}
