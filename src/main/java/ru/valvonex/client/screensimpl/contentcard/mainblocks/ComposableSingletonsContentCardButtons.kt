/*
 * Composable slot for the trailer area of the content card buttons. When the flag is true it draws
 * a blank box that only reserves space. Otherwise it draws a hint text with a small arrow in a
 * centred row.
 */
package ru.valvonex.client.screensimpl.contentcard.mainblocks

import ru.valvonex.client.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

// Either an empty placeholder or the trailer hint text with an arrow icon
internal val lambda1: @Composable (Boolean) -> Unit = { showPlaceholder ->
    if (showPlaceholder) {
        // Padding sits outside the size, so the blank box takes 64 by 24 dp (8 + 4 + 12). It also
        // ends with the same 12 dp bottom gap as the row below.
        Spacer(modifier = Modifier.padding(top = 4.dp, bottom = 12.dp).size(width = 64.dp, height = 8.dp))
    } else {
        // The text and the arrow are spaced by the shared 6 dp constant.
        Row(
            modifier = Modifier.padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(ContentCardButtonsConstants.SPACE_BETWEEN_TRAILER_TEXT),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text is drawn at 80% opacity over the sofia colour.
            DsKitTextView(
                DsTypo.maira,
                DsColor.sofia.color,
                "",
                Modifier.alpha(0.8f),
                text = stringResource(R.string.trailer_partially_free),
                letterSpacing = 0.03.dp
            )
            // A null content description keeps accessibility services from announcing the
            // decorative arrow.
            Image(
                painter = rememberSoleaPainter(SoleaItem(SoleaTypedItem.arrowFilledTop_8, SoleaColors.white), 1f),
                contentDescription = null
            )
        }
    }
}
