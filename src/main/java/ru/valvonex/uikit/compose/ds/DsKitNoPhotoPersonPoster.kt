/*
 * Draws a poster tile with no photo: a box with a fixed aspect ratio and a background fill, an
 * icon placed by gravity, and an optional amount badge drawn over it. Layout values come from two
 * lookups keyed on the same screen width, one on DsNoPhotoPersonPoster and one on the passed
 * sizing, so they agree for any given width. The private Icon helper repeats the first lookup
 * itself to decide where the image sits.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsNoPhotoPersonPoster
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.withAspectRatio
import ru.valvonex.uikit.utils.SoleaItem

/**
 * screenWidth defaults to the current screen width in dp as a Float, and every width-dependent
 * value here and in Icon and the badge follows that number, so passing it pins the layout to a
 * chosen width.
 */
@Composable
fun DsKitNoPhotoPersonPoster(
    style: DsNoPhotoPersonPoster.Style.BaseStyle,
    sizing: DsNoPhotoPersonPoster.Sizing.BaseSizing,
    testTag: String,
    modifier: Modifier = Modifier,
    iconData: SoleaItem? = null,
    hasAmountBadge: Boolean = false,
    amountBadgeData: AmountBadgeData? = null,
    screenWidth: Float = screenWidthDp().value,
) {
    val density = DsNoPhotoPersonPoster.byWidth(screenWidth)
    val s = sizing.byWidth(screenWidth.dp)
    // With isFullyRounded the radius is Int.MAX_VALUE dp, and Compose scales oversized corners
    // down to fit, so the ends become fully round.
    val shape = RoundedCornerShape(if (style.isFullyRounded) Int.MAX_VALUE.dp else style.rounding)

    // Falls back to the sizing's default icon tinted with the style's color when no icon is given
    val icon = @Composable {
        Icon(
            sizing = s,
            item = iconData ?: SoleaItem(s.icon, style.iconColorKey),
            screenWidth = screenWidth
        )
    }

    // Children stack in declaration order, so the badge paints above the icon, and the caller's
    // modifier applies before the aspect ratio, background and test tag.
    Box(
        modifier = modifier
            .withAspectRatio(density.aspectRatio)
            .background(density.bgFillColor, shape)
            .testTag(testTag),
        contentAlignment = Alignment.TopStart
    ) {
        icon()

        // All four checks must pass; for example, hasAmountBadge true with a value of "" or a null
        // status draws no badge.
        if (hasAmountBadge && amountBadgeData != null && !amountBadgeData.value.isNullOrEmpty() && amountBadgeData.status != null) {
            DsKitAmountBadge(
                textIn = amountBadgeData.value,
                sizeIn = density.amountBadgeSize,
                statusIn = amountBadgeData.status,
                testTag = "",
                modifier = Modifier
                    .padding(horizontal = density.amountBadgeOffsetX, vertical = density.amountBadgeOffsetY)
                    .align(
                        gravityToAlignment(
                            density.amountBadgeGravityX,
                            density.amountBadgeGravityY
                        )
                    ),
                screenWidth = screenWidth.dp
            )
        }
    }
}

@Composable
private fun Icon(
    sizing: DsNoPhotoPersonPoster.Sizing.BaseSizing,
    item: SoleaItem,
    screenWidth: Float = screenWidthDp().value,
) {
    // Looked up again from the same width, so the icon's gravity matches the poster's values.
    val density = DsNoPhotoPersonPoster.byWidth(screenWidth)
    val painter = rememberSoleaPainter(item, 1f)
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .height(sizing.iconSize)
                .width(sizing.iconSize)
                .align(
                    gravityToAlignment(
                        density.iconGravityX,
                        density.iconGravityY
                    )
                ),
        )
    }
}
