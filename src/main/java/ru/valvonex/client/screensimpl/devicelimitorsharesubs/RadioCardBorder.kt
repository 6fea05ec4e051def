/*
 * Draws a 1 dp gradient outline, from berbera to jaffa, with 16 dp rounded corners around the
 * decorated element.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor

internal object RadioCardBorder : Function1<Modifier, Modifier> {
    override fun invoke(t: Modifier): Modifier {
        // This uses the same 16 dp radius as RadioCardBackground, so on one card the outline
        // follows the corners of the fill.
        val modifier = t.border(
            1.dp,
            Brush.linearGradient(listOf(DsColor.berbera.color, DsColor.jaffa.color)),
            RoundedCornerShape(16.dp)
        )
        return modifier
    }
}
