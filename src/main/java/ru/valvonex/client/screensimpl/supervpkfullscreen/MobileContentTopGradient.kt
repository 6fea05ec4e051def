/*
 * Composes one lazy-list item: a full-width box whose height is read from topGradientHeight during
 * composition and whose background fades vertically from transparent at the top to the translucent
 * color made from DsColor.metz and 0.48f at the bottom.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.mapi.`Requester$$ExternalSyntheticOutline0`

/**
 * Top gradient item of the mobile list: from transparent to a translucent color, [topGradientHeight] high.
 */
internal class MobileContentTopGradient(
    @JvmField val topGradientHeight: MutableState<Dp>,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // When changed and 0x11 equals 16 and the composer is skipping, the earlier output is kept
        // and nothing below runs.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The height is read from the MutableState while composing, so the box follows the
            // current value.
            val modifier = Modifier.recomposeTrafficLight()
                .height(topGradientHeight.value)
                .fillMaxWidth(1.0f)
            val colorStops = arrayOf(
                0.0f to Color.Transparent,
                1.0f to `Requester$$ExternalSyntheticOutline0`.m(DsColor.metz, 0.48f)
            )
            Box(modifier.background(Brush.verticalGradient(*colorStops)), composer, 0)
        }
    }
}
