/*
 * Draws a design-system graphic plate: a rounded, filled box whose proportions come from a size
 * resolved for the current screen width, with up to five layers inside it. DsKitGraphicPlate picks
 * a layout data set and a size by screen width and builds the box modifier. It then hands the same
 * layout, composition and size to the Image, Icon, Caption, TextBadge and AmountBadge helpers.
 * Each helper decides on its own whether to draw, based on the composition's flags or on whether
 * its text and style were given. Each one places itself by gravity-based alignment plus offsets
 * from the layout data.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsAmountBadge
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.uikit.compose.LoadState
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityToTextAlign
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.toOffsetWithGravity
import ru.valvonex.uikit.compose.withBackground
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DsKitGraphicPlate(
    compositionIn: DsGraphicPlate.Composition.BaseComposition,
    sizeIn: DsGraphicPlate.Size.BaseSize,
    styleIn: DsGraphicPlate.Style.BaseStyle,
    testTag: String,
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    iconIn: SoleaItem? = null,
    caption: String? = null,
    textBadgeText: String? = null,
    textBadgeStyle: DsTextBadge.Style.BaseStyle? = null,
    amountBadgeText: String? = null,
    amountBadgeStatus: DsAmountBadge.Status.BaseStatus? = null,
    screenWidth: Dp = screenWidthDp()
) {
    // Wide layout starts at 600dp of screen width
    val narrow = if (screenWidth >= 600.dp) DsGraphicPlate.wide else DsGraphicPlate.narrow
    // The size goes through byWidth with the same screenWidth that picked the layout, so the
    // layout data and the dimensions always follow one width.
    val size = sizeIn.byWidth(screenWidth)
    // Order matters here: aspectRatio derives the height from the width the caller gives, and clip
    // comes before withBackground so the fill is drawn inside the rounded shape. A 50 percent
    // corner radius turns the box into a pill or circle.
    val resolvedModifier = modifier
        .aspectRatio(size.aspectRatio)
        .testTag(tag = testTag)
        .clip(if (size.isFullyRounded) RoundedCornerShape(percent = 50) else RoundedCornerShape(size.rounding))
        .withBackground(styleIn.fillColor, styleIn.fillGradient)

    // Children are drawn in call order, so later ones sit on top: image, icon, caption, then the
    // badges. TextBadge gets no align and so stays at TopStart, moved only by its own offset.
    Box(resolvedModifier, Alignment.TopStart) {
        Image(narrow, compositionIn, size, imageUrl, Modifier.align(gravityToAlignment("center", narrow.imageGravityY)))
        Icon(narrow, compositionIn, size, iconIn, Modifier.align(gravityToAlignment(narrow.iconGravityX, narrow.iconGravityY)))
        Caption(narrow, compositionIn, size, styleIn, caption, Modifier.align(gravityToAlignment("center", narrow.captionGravityY)))
        TextBadge(narrow, textBadgeText, textBadgeStyle)
        AmountBadge(narrow, amountBadgeText, amountBadgeStatus, Modifier.align(gravityToAlignment(narrow.amountBadgeGravityX, narrow.amountBadgeGravityY)))
    }
}

@Composable
fun Image(
    common: DsGraphicPlate.Narrow,
    composition: DsGraphicPlate.Composition.BaseComposition,
    size: DsGraphicPlate.Size.BaseSize,
    imageUrl: String?,
    modifier: Modifier = Modifier
) {
    // Both the composition flag and a non-blank URL are required; a blank string draws nothing and
    // starts no fetch.
    if (composition.hasImage && !imageUrl.isNullOrBlank()) {
        val aspectRatio = size.imageAspectRatio
        val painter = rememberImageFetcherPainter(imageUrl, aspectRatio)

        // Nothing is drawn while the painter is still in its Initial load state.
        if (painter.loadState != LoadState.Initial) {

            // The padding comes before fillMaxWidth and aspectRatio, so the image width is the box
            // width minus the left and right offsets, and its height follows from that narrowed
            // width.
            val resolveModifier = modifier
                .offset(y = common.imageOffsetY.toOffsetWithGravity(common.imageGravityY))
                .padding(start = size.imageOffsetLeft, end = size.imageOffsetRight)
                .fillMaxWidth()
                .aspectRatio(aspectRatio)
                .clip(RoundedCornerShape(size.imageRounding))

            // FillWidth scales the picture to the full width of the padded area.
            Image(painter, null, resolveModifier, contentScale = ContentScale.FillWidth)
        }
    }
}

@Composable
fun Icon(
    common: DsGraphicPlate.Narrow,
    composition: DsGraphicPlate.Composition.BaseComposition,
    size: DsGraphicPlate.Size.BaseSize,
    iconIn: SoleaItem?,
    modifier: Modifier = Modifier,
) {
    // The item's own color wins unless it is bypass, then the composition's icon color is used
    val resolveColor = if (iconIn != null && iconIn.soleaColors != SoleaColors.bypass) iconIn.soleaColors  else composition.iconColorKey
    // When no icon is passed, one is built from the composition's own iconData in the resolved
    // color. This runs even when hasIcon is false, but the result is then unused.
    val resolvedIcon = iconIn?.withColor(resolveColor) ?: SoleaItem(composition.iconData, resolveColor)

    if (composition.hasIcon) {
        val soleaPainter = rememberSoleaPainter(resolvedIcon, 1f)
        val resolvedModifier = modifier
            .offset(
                common.iconOffsetX.toOffsetWithGravity(common.iconGravityX),
                common.iconOffsetY.toOffsetWithGravity(common.iconGravityY)
            )
            .height(size.iconHeight)
            .conditional(size.iconWidth != 0.dp, { width(size.iconWidth) }, null)

        Image(soleaPainter, null, resolvedModifier)
    }
}

@Composable
fun Caption(
    common: DsGraphicPlate.Narrow,
    composition: DsGraphicPlate.Composition.BaseComposition,
    size: DsGraphicPlate.Size.BaseSize,
    style: DsGraphicPlate.Style.BaseStyle,
    caption: String?,
    modifier: Modifier = Modifier,
) {
    if (composition.hasCaption) {
        // A size without a caption typography draws no caption, even when the composition has one.
        val captionTypo = size.captionTypo ?: return
        // Both the line limit and the max height bound the caption; whichever is tighter wins.
        val resolvedModifier = modifier
            .padding(start = size.captionOffsetLeft, end = size.captionOffsetRight)
            .heightIn(max = size.captionHeightMax)

        DsKitTextView(
            typo = captionTypo,
            color = style.captionTextColor,
            text = caption.orEmpty(),
            modifier = resolvedModifier,
            maxLines = size.captionLineCountMax,
            textAlign = common.captionTextGravityX.gravityToTextAlign(),
            testTag = ""
        )
    }
}

@Composable
fun TextBadge(
    common: DsGraphicPlate.Narrow,
    textBadgeText: String?,
    textBadgeStyle: DsTextBadge.Style.BaseStyle?,
) {
    // Both non-blank text and a style are required; if either is missing, the badge is skipped.
    if (textBadgeText != null && !textBadgeText.isBlank() && textBadgeStyle != null) {
        DsKitTextBadge(
            text = textBadgeText,
            size = common.textBadgeSizeData,
            style = textBadgeStyle,
            testTag = "",
            modifier = Modifier.offset(common.textBadgeOffsetLeft, common.textBadgeOffsetTop),
            isShadowEnabled = common.textBadgeIsShadowEnabled
        )
    }
}

@Composable
fun AmountBadge(
    common: DsGraphicPlate.Narrow,
    amountBadgeText: String?,
    amountBadgeStatus: DsAmountBadge.Status.BaseStatus?,
    modifier: Modifier = Modifier
) {
    // Drawn only with non-blank text and a status. The caller supplies alignment through the
    // modifier, and this adds the gravity-adjusted offset on top.
    if (amountBadgeText != null && !amountBadgeText.isBlank() && amountBadgeStatus != null) {
        DsKitAmountBadge(
            amountBadgeText,
            common.amountBadgeSizeData,
            amountBadgeStatus,
            "",
            modifier = modifier
                .offset(
                    common.amountBadgeOffsetX.toOffsetWithGravity(common.amountBadgeGravityX),
                    common.amountBadgeOffsetY.toOffsetWithGravity(common.amountBadgeGravityY)
                ),
        )
    }
}
