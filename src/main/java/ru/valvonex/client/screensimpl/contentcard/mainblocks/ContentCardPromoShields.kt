/*
 * Draws a right-aligned row of up to two promo marks for a content card. The first is a text badge
 * built from the content shield's style name and short name. The second is a partner picture built
 * from its reference and SoleaColors.white. Each mark is optional and is left out when its data is
 * absent.
 */
package ru.valvonex.client.screensimpl.contentcard.mainblocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.models.screen.state.contentcard.main.PromoShieldItemState
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun ContentCardPromoShields(state: PromoShieldItemState, modifier: Modifier = Modifier) {
    // The bottom padding applies even when both marks are absent, so an empty row still takes 16dp
    // of height.
    Row(
        modifier = modifier.padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically)
    {
        state.contentShield?.let {
            // Unknown style names resolve to null and the badge is skipped
            val style = DsTextBadge.Style.valueOf(it.ds_style)
            if (style != null) {
                DsKitTextBadge(text = it.short_name, size = DsTextBadge.Size.Blupra,
                    style = style, contentDescription = "", modifier = Modifier.padding(start = 8.dp))
            }
        }
        // An empty string is treated like null, so no picture is requested for it.
        state.partnerShieldImage?.takeIf { it.isNotEmpty() }?.let {
            Image(painter = rememberSoleaPainter(SoleaItem.pictureOf(it, SoleaColors.white)),
                contentDescription = null, modifier = Modifier.padding(start = 8.dp))
        }
    }
}
