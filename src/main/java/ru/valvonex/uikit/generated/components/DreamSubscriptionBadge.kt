/*
 * Renders a subscription badge as a fixed-size rounded rectangle with one brand logo inside it.
 * Every size, color and offset comes from VarSubscriptionBadge lookups keyed by size, style or
 * brand. The root box reads ROOT for its own size, fill and rounding, while the image reads logo
 * for its icon, colors, offsets and size. The private functions below each call the badge with one
 * fixed combination.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.generated.components.VarSubscriptionBadge.Brand
import ru.valvonex.uikit.generated.components.VarSubscriptionBadge.ROOT
import ru.valvonex.uikit.generated.components.VarSubscriptionBadge.Size
import ru.valvonex.uikit.generated.components.VarSubscriptionBadge.Style
import ru.valvonex.uikit.generated.components.VarSubscriptionBadge.logo
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Component: SubscriptionBadge
 */
@Composable
fun DreamSubscriptionBadge(
    brand: Brand,
    size: Size,
    style: Style,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .height(ROOT.height(size))
            .width(ROOT.width(size))
            .drawBehind {
                // Read inside drawBehind, so the fill is taken at draw time and covers the whole
                // box.
                val fillColor =  ROOT.fillColor(style)
                // The rounding is converted to pixels for the current density.
                drawRoundRect(
                    color = fillColor,
                    cornerRadius = CornerRadius(ROOT.rounding(size).toPx()),
                )
            }
        ,
        contentAlignment = Alignment.TopStart,
    ) {
        // The icon depends only on brand and the colors only on style, so one artwork can be
        // recolored per style.
        val item = logo.iconRef(brand)
        val colors = logo.colorset(style)
        val painter = rememberSoleaPainter(SoleaItem(item, colors), 1f)
        // Because padding comes before height and width, the logo keeps its full size and the
        // offsets push it away from the top-start corner.
        Image(
            painter = painter,
            contentDescription = "content description: SubscriptionBadge-logo",
            modifier = Modifier
                .reversablePadding(false, logo.offsetLeft(size), logo.offsetTop(size))
                .height(logo.height(size))
                .width(logo.width(size))
        )
    }
}

@Composable
private fun DreamSubscriptionBadgePreview0() {
    DreamSubscriptionBadge(
        brand = Brand.ivi,
        size = Size.azom,
        style = Style.linus,
        testTag = "testTag",
    )
}

@Composable
private fun DreamSubscriptionBadgePreview1() {
    DreamSubscriptionBadge(
        brand = Brand.ivi,
        size = Size.alors,
        style = Style.linus,
        testTag = "testTag",
    )
}

/**
 * This and the next function pair reposition_ivi with danika at two sizes.
 */
@Composable
private fun DreamSubscriptionBadgePreview10() {
    DreamSubscriptionBadge(
        brand = Brand.reposition_ivi,
        size = Size.shutu,
        style = Style.danika,
        testTag = "testTag",
    )
}

@Composable
private fun DreamSubscriptionBadgePreview11() {
    DreamSubscriptionBadge(
        brand = Brand.reposition_ivi,
        size = Size.zellu,
        style = Style.danika,
        testTag = "testTag",
    )
}

/**
 * The last three functions share azom and erwin and vary only the brand.
 */
@Composable
private fun DreamSubscriptionBadgePreview12() {
    DreamSubscriptionBadge(
        brand = Brand.start,
        size = Size.azom,
        style = Style.erwin,
        testTag = "testTag",
    )
}

@Composable
private fun DreamSubscriptionBadgePreview13() {
    DreamSubscriptionBadge(
        brand = Brand.amediateka,
        size = Size.azom,
        style = Style.erwin,
        testTag = "testTag",
    )
}

@Composable
private fun DreamSubscriptionBadgePreview14() {
    DreamSubscriptionBadge(
        brand = Brand.paramount,
        size = Size.azom,
        style = Style.erwin,
        testTag = "testTag",
    )
}
