/*
 * Draws a subscription badge as a filled, rounded box sized by the size token, with the brand logo
 * placed inside it. The style supplies the fill colour and the logo colour key, the brand supplies
 * the logo data, and the size supplies every dimension and offset.
 */
package ru.valvonex.uikit.compose.ds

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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DsKitSubscriptionBadge(
    style: DsSubscriptionBadge.Style.BaseStyle,
    brand: DsSubscriptionBadge.Brand.BaseBrand,
    size: DsSubscriptionBadge.Size.BaseSize,
    testTag: String,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    // Pairs the brand's logo data with the style's logo colour key in one SoleaItem, so the same
    // logo shape can be tinted differently per style.
    val painter = rememberSoleaPainter(
        SoleaItem(brand.logoIconData, style.logoColorKey),
        1f,
    )
    // TopStart alignment makes the logo's left and top offsets count from the badge's top-left
    // corner.
    Box(
        modifier
            .height(size.height)
            .width(size.width)
            .background(style.fillColor, RoundedCornerShape(size.rounding))
            .testTag(testTag),
        contentAlignment = Alignment.TopStart
    ) {
        // The logo data's toString() result is used as the accessibility description.
        Image(
            painter = painter,
            contentDescription = brand.logoIconData.toString(),
            modifier = Modifier
                .offset(size.logoOffsetLeft, size.logoOffsetTop)
                .height(size.logoHeight)
                .width(size.logoWidth),
        )
    }
}
