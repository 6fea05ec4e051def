/*
 * Draws an age-rating badge image sized for narrow or wide screens, or draws nothing when the
 * rating has no entry in DsAgeBadge.Value.all.
 */
package ru.valvonex.uikit.compose

import ru.valvonex.uikit.utils.SoleaItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import java.util.Locale

import ru.valvonex.dskt.generated.organism.DsAgeBadge

@Composable
fun DsKitAgeBadge(
    modifier: Modifier,
    ageRating: Int,
    screenWidth: Dp = screenWidthDp()
) {
    val ageBadge = DsAgeBadge
    val stateStyle = if(screenWidth >= 600.dp) ageBadge.wide else ageBadge.narrow
    // Keys are the rating wrapped in backticks, so a rating of 16 looks up `16`.
    val valueStyle = DsAgeBadge.Value.all["`$ageRating`".lowercase(Locale.ROOT)]
    // The width check keeps the height-to-width ratio below from dividing by zero; for example, a
    // height of 24dp and a width of 32dp give 0.75.
    if (valueStyle != null && stateStyle.width > 0.dp) {
        Image(
            painter = rememberSoleaPainter(
                SoleaItem(valueStyle.icon, stateStyle.iconColorKey),
                stateStyle.height / stateStyle.width
            ),
            contentDescription = "content description: age badge $ageRating",
            modifier = modifier.height(stateStyle.height).width(stateStyle.width)
        )
    }
}
