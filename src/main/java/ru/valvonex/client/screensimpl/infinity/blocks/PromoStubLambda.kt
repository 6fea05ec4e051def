/*
 * Draws a narrow placeholder poster titled with the screen's formatted "promostub" text. It is
 * padded by spacingStartEnd on each side and 16 dp vertically, fills the available width and is
 * sized to half the screen width.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.uikit.compose.ds.DsKitPoster
import ru.valvonex.uikit.compose.screenWidthDp

private class PromoStubLambda(
    private val spacingStartEnd: Float,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        // Bit 1 of the defaults mask means the caller left the modifier out.
        val baseModifier = if ((default and 2) != 0) Modifier else modifier
        // Padding comes before fillMaxWidth, so the poster fills what is left inside the inset:
        // with spacingStartEnd = 12 in a 360 dp parent it is 336 dp wide.
        DsKitPoster(
            logoImagePath = "",
            title = LocalScreen.current.format("promostub"),
            modifier = baseModifier
                .padding(horizontal = spacingStartEnd.dp, vertical = 16.dp)
                .fillMaxWidth(1f),
            layout = DsPoster.Type.Foy.Narrow,
            widthDp = screenWidthDp() / 2
        )
    }

}
