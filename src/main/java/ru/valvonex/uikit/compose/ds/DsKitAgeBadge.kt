/*
 * Draws an age-rating badge as an image: the screen width picks wide or narrow badge tokens, the
 * rating picks an icon style, and nothing is drawn when the rating has no style entry or the token
 * width is not positive.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsAgeBadge
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem
import java.util.Locale

@Composable
fun DsKitAgeBadge(
    ageRating: Int,
    testTag: String,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    // The cutoff is inclusive, so a 600.dp screen gets the wide tokens and a 599.dp screen gets
    // the narrow ones.
    val ageBadge = if (screenWidth >= 600.dp) DsAgeBadge.wide else DsAgeBadge.narrow
    // Age values are keyed by the rating wrapped in backticks
    val style = DsAgeBadge.Value.all["`$ageRating`".lowercase(Locale.ROOT)]

    // Width must be positive because the painter receives height divided by width as its ratio; a
    // rating with no matching entry simply renders nothing.
    if (style != null && ageBadge.width > 0.dp) {
        Image(
            painter = rememberSoleaPainter(
                SoleaItem(style.icon, ageBadge.iconColorKey),
                ageBadge.height / ageBadge.width
            ),
            modifier = modifier
                .height(ageBadge.height)
                .width(ageBadge.width)
                .testTag(testTag),
            contentDescription = null
        )
    }
}
