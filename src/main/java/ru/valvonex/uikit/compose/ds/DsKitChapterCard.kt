/*
 * Draws a chapter card as a rounded, tappable column: a title with an optional subtitle row, an
 * optional side block with a badge and an icon, and an optional description that animates in and
 * out. DsKitChapterCard resolves one size set from the screen width and passes it to every helper,
 * so all padding, gaps, offsets and icon sizes come from that one value. SideBlockIcon,
 * SubtitleIcon and SubtitleLottie each draw one fixed-size graphic from that size set, and their
 * default modifier carries the recomposition debug marker.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsChapterCard
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.custom.AnimatedDescription
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Builds the card from optional parts: each nullable argument, when null, drops its element.
 * active only switches between the style's two fill colors, and enabled only gates the click
 * handler.
 */
@Composable
fun DsKitChapterCard(
    title: String?,
    tag: String,
    modifier: Modifier,
    size: DsChapterCard.Size.BaseSize,
    style: DsChapterCard.Style.BaseStyle,
    mode: DsChapterCard.TextTruncateMode.BaseTextTruncateMode,
    onClick: () -> Unit,
    active: Boolean,
    subtitle: String?,
    description: String?,
    subtitleIcon: SoleaItem?,
    subtitleLottieRes: Int?,
    sideIcon: SoleaTypedItem?,
    badge: TextBadgeData?,
    descriptionFlag: Boolean,
    enabled: Boolean = true,
) {
    // Size values are resolved once per composition from the current screen width, and the
    // resolved set is reused below for rounding, paddings, offsets, gaps and the helper
    // composables.
    val bodySize = size.byWidth(screenWidthDp())
    // Background is applied before padding, so the fill and the rounded corners cover the whole
    // card, padding included. The test tag is applied last.
    Column(
        modifier = modifier
            .background(
                color = if (active) style.activeFillColor else style.inactiveFillColor,
                shape = RoundedCornerShape(bodySize.rounding),
            )
            .padding(bodySize.padLeft, bodySize.padTop, bodySize.padRight, bodySize.padBottom)
            .combinedClickable(handler = describedInteractionHandler("", null) { onClick() }, enabled = enabled)
            .testTag(tag)
    ) {
        // Row for main content and side block (icon/badge)
        Row(modifier = Modifier.recomposeTrafficLight().fillMaxWidth()) {
            // Column for title and subtitle
            Column(modifier = Modifier.recomposeTrafficLight().weight(1f)) {
                // Title
                DsKitTextView(
                    text = title,
                    maxLines = mode.titleLineCountMax,
                    typo = size.titleTypo ?: DsTypo.rhetia,
                    color = style.titleTextColor,
                    testTag = tag + "Title",
                    isHeading = true,
                )
                // Row for subtitle icon, subtitle lottie and subtitle text
                Row(modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(top = bodySize.subtitleBlockOffsetTop),
                    horizontalArrangement = Arrangement.spacedBy(bodySize.subtitleBlockGapX),
                    verticalAlignment = Alignment.CenterVertically) {
                    // Subtitle icon, Lottie animation and text are each optional and appear in
                    // that order, spaced by the subtitle gap. The row is composed even when all
                    // three are null, so its top padding still takes vertical space.
                    subtitleIcon?.let {
                        SubtitleIcon(item = it, size = bodySize)
                    }
                    // Takes a raw resource id, and it may be shown next to a static subtitle icon.
                    subtitleLottieRes?.let {
                        SubtitleLottie(res = it, size = bodySize)
                    }
                    // Subtitle
                    subtitle?.let {
                        DsKitTextView(
                            text = it,
                            typo = bodySize.subtitleTypo ?: DsTypo.heliria,
                            color = style.subtitleTextColor,
                            testTag = tag + "Subtitle",
                        )
                    }
                }
            }
            // Side block
            Row(
                modifier = Modifier.recomposeTrafficLight().padding(start = bodySize.sideBlockOffsetLeft),
                horizontalArrangement = Arrangement.spacedBy(bodySize.sideBlockGapX),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Badge
                badge?.let {
                    // Shows the badge only when its text is non-null and not empty, so a badge
                    // object with blank text draws nothing. Missing size and style fall back to
                    // Dadom and Gudi.
                    if (it.text != null && it.text.isNotEmpty()) DsKitTextBadge(
                        badge = it.text,
                        size = it.size ?: DsTextBadge.Size.Dadom,
                        style = it.style ?: DsTextBadge.Style.Gudi,
                        testTag = tag + "TextBadge",
                    )
                }
                // Icon
                sideIcon?.let {
                    // Pairs the icon with the style's icon color key, so the card style, not the
                    // caller, decides the icon color.
                    SideBlockIcon(
                        item = SoleaItem(it, style.iconColorKey),
                        size = bodySize,
                    )
                }
            }
        }
        // Description
        description?.let {
            // The description is composed whenever it is non-null. descriptionFlag only drives
            // whether it is shown (animated in and out); it shows at most the mode's line count
            // and does not expand on click.
            AnimatedVisibilityIfSupported(visible = descriptionFlag) {
                // The collapsed line count comes from the truncate mode, and expansion is switched
                // off, so text past that limit stays cut.
                AnimatedDescription(
                    text = AnnotatedString(text = it),
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .padding(top = bodySize.descriptionOffsetTop),
                    textColor = style.descriptionTextColor,
                    numberLinesCollapsed = mode.descriptionLineCountMax,
                    testTag = tag + "Description",
                    onClickExpand = null,
                    allowExpand = false,
                )
            }
        }
    }
}

/**
 * Draws the side icon at the size set's icon width and height.
 */
@Composable
fun SideBlockIcon(
    item: SoleaItem,
    size: DsChapterCard.Size.BaseSize,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    // The painter gets the width-to-height ratio of the box it fills: for example, 32 by 16 gives
    // 2, and a square icon gives 1. contentDescription is null, so accessibility services skip the
    // image.
    Image(
        modifier = modifier.size(size.iconWidth, size.iconHeight),
        painter = rememberSoleaPainter(item, size.iconWidth / size.iconHeight),
        contentDescription = null,
    )
}

/**
 * Draws the small icon at the start of the subtitle row, using the subtitle icon dimensions.
 */
@Composable
fun SubtitleIcon(
    item: SoleaItem,
    size: DsChapterCard.Size.BaseSize,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    // As in SideBlockIcon, the ratio passed to the painter matches the image box, and no content
    // description is set.
    Image(
        modifier = modifier.size(size.subtitleIconWidth, size.subtitleIconHeight),
        painter = rememberSoleaPainter(item, size.subtitleIconWidth / size.subtitleIconHeight),
        contentDescription = null
    )
}

/**
 * Plays a looping Lottie animation from a raw resource in the subtitle row.
 */
@Composable
fun SubtitleLottie(
    res: Int,
    size: DsChapterCard.Size.BaseSize,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    // The composition loads asynchronously and is remembered per resource id. Its value is null
    // until loading finishes.
    val composition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(res))
    // While the value is still null the animation draws nothing, but the modifier still reserves
    // the Lottie width and height. IterateForever loops it for as long as it stays composed.
    LottieAnimation(
        composition = composition.value,
        modifier = modifier.size(size.subtitleLottieWidth, size.subtitleLottieHeight),
        iterations = LottieConstants.IterateForever,
    )
}
