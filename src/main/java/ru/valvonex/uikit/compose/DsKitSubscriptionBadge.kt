/*
 * Draws a subscription badge as a rounded rectangle in the style's fill color, sized by the size
 * spec, with the brand logo placed at fixed offsets from its top-left corner. The logo is drawn
 * with a painter built from the brand's icon data and the style's color key.
 */
package ru.valvonex.uikit.compose

import ru.valvonex.uikit.utils.SoleaItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge

@Composable
internal fun DsKitSubscriptionBadge(
    modifier: Modifier,
    style: DsSubscriptionBadge.Style.BaseStyle,
    brand: DsSubscriptionBadge.Brand.BaseBrand,
    size: DsSubscriptionBadge.Size.BaseSize,
    screenWidth: Dp = screenWidthDp(),
) {

    val painter = rememberSoleaPainter(
        SoleaItem(brand.logoIconData, style.logoColorKey),
        1f,
    )

    val iconWidth = size.logoWidth
    val iconHeight = size.logoHeight
    val posLeft = size.logoOffsetLeft
    val posTop = size.logoOffsetTop

    Box(
        modifier = modifier.height(size.height).width(size.width)
            .background(style.fillColor, RoundedCornerShape(size.rounding)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The offset is applied before the size, so the logo moves by posLeft and posTop without
        // changing its own width and height. The icon's name-and-size string serves as the
        // accessibility description.
        Image(
            modifier = Modifier.offset(posLeft, posTop).height(iconHeight).width(iconWidth),
            painter = painter,
            contentDescription = brand.logoIconData.nameAndSize,
        )
    }
}
