/*
 * Draws a clickable header row that can hold, from start to end, an image, an icon, a column of
 * overtitle, title and subtitle, and a trailing arrow. The screen width picks a wide or narrow
 * `DsBlockHeader` descriptor, which sets the arrows and the overtitle line count. `sizeIn` sets
 * the other dimensions and the typography. The whole row is one focusable click target with a
 * scale animation, so the children do not handle clicks themselves.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsBlockHeader
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Shows a Solea item tinted with `colorKey` as a decorative image with no content description. Its
 * size comes only from the caller's modifier, and an empty aspect ratio of 1f keeps it square
 * until the item resolves.
 */
@Composable
fun ArrowIcon(
    iconData: SoleaTypedItem,
    colorKey: SoleaColors,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = rememberSoleaPainter(
            item = SoleaItem(iconData, colorKey),
            emptyAspectRatio = 1f,
        ),
        contentDescription = null,
        modifier = modifier ,
    )
}

/**
 * The `focusRequesterProvider` and `scale` defaults are created inside this composition, so each
 * header gets its own unless the caller passes shared ones. A non-empty `testTag` also becomes the
 * prefix of the child text tags, for example "Promo" gives "PromoTitle".
 */
@Composable
fun DsKitBlockHeader(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    overtitle: String = "",
    imageUrl: String = "",
    icon: SoleaItem? = null,
    sizeIn: DsBlockHeader.Size.BaseSize = DsBlockHeader.Size.Komus,
    arrowModeIn: DsBlockHeader.ArrowMode.BaseArrowMode = DsBlockHeader.ArrowMode.None,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    scale: Animatable<Float, AnimationVector1D> = remember { Animatable(1.0f) },
    isFocusableAndClickable: Boolean = true,
    clickEnabled: Boolean = true,
    animateClick: Boolean = true,
    testTag: String = "",
) {
    // The check is inclusive: a 600dp screen gets the wide descriptor and a 599dp screen gets the
    // narrow one.
    val descriptor = if (screenWidthDp() >= 600.dp) DsBlockHeader.wide else DsBlockHeader.narrow

    val focusRequester = focusRequesterProvider()
    // This assignment runs on every recomposition, so the requester always carries the current
    // `testTag`.
    focusRequester.aTestTag = testTag

    val imagePainter: LoadableBmpPainter = rememberImageFetcherPainter(imageUrl, 1f)
    // The image needs both a loaded painter and a non-empty URL. While it loads, the row lays out
    // without it, and the layout grows once the image arrives.
    val showImage: Boolean = imagePainter.isLoaded && imageUrl.isNotEmpty()
    // With no image, the minimum is 0.dp, so the text column takes only the height of its text.
    val textBlockHeightMinWhenHasImage: Dp = if (showImage) sizeIn.textBlockHeightMinWhenHasImage else 0.dp

    // The click modifier is on the whole full-width row, so the image, texts and arrows all share
    // one click and focus target. `isFocusableAndClickable` reaches only the `isFocusable`
    // argument.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(
                onClick = onClick,
                isFocusable = isFocusableAndClickable,
                clickEnabled = clickEnabled,
                animateClick = animateClick,
                animationSpec = ClickAnimation.scale(animatable = scale),
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        if (showImage) {
            // The clip comes before the background, so the `varna` fill also keeps the rounded
            // corners even though its own shape is rectangular. Crop with `CenterStart` keeps the
            // start edge and trims any overflow from the end side.
            Image(
                painter = imagePainter,
                contentDescription = null,
                modifier = Modifier
                    .height(sizeIn.imageHeight)
                    .width(sizeIn.imageWidth)
                    .clip(
                        shape = RoundedCornerShape(sizeIn.imageRounding),
                    ).background(
                        color = DsColor.varna.color,
                        shape = RectangleShape,
                    ),
                contentScale = ContentScale.Crop,
                alignment = Alignment.CenterStart,
            )
            // Keeps a fixed gap of `imageOffsetRight` between the image and whatever follows it.
            Spacer(
                modifier = Modifier.width(sizeIn.imageOffsetRight),
            )
        }

        if (icon != null) {
            // The icon's width comes from the painter's aspect ratio at the fixed height. The
            // `align` call overrides the row's `CenterVertically` for this child alone, using the
            // gravity from `sizeIn`.
            Image(
                painter = rememberSoleaPainter(
                    item = icon,
                    emptyAspectRatio = 1f,
                ),
                contentDescription = null,
                modifier = Modifier.height(sizeIn.iconHeight)
                    .padding(end = sizeIn.iconOffsetRight)
                    .align(
                        alignment = gravityYToAlignment(sizeIn.iconGravityY),
                    ),
            )
        }

        // With weight 1f and fill, the column takes the width left after the image, icon and
        // trailing arrow are measured, so the arrow stays at the end edge.
        Column(
            modifier = Modifier.weight(
                weight = 1f,
                fill = true,
            ).heightIn(min = textBlockHeightMinWhenHasImage),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty overtitle skips the view and its bottom padding entirely. The same applies
            // to the subtitle below.
            // The texts are laid out at their full line height: DsKitTextView has no option to
            // trim them to the visible glyph height.
            if (overtitle.isNotEmpty()) {
                // Unlike the title and subtitle, the overtitle takes its line limit from the
                // width-dependent descriptor rather than from `sizeIn`. The `kleodora` style is
                // used when the size gives no typography.
                DsKitTextView(
                    text = overtitle,
                    textTypo = sizeIn.overtitleTypo ?: DsTypo.kleodora,
                    colorKey = DsColor.mexico.color,
                    maxLines = descriptor.overtitleLineCount,
                    testTag = "${testTag}Overtitle",
                    modifier = Modifier.padding(
                        bottom = sizeIn.overtitleOffsetBottom,
                    ),
                )
            }

            // Places the inline title arrow right after the title text instead of at the end of
            // the row.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The `eralato` style is used when the size gives no title typography.
                DsKitTextView(
                    text = title,
                    textTypo = sizeIn.titleTypo ?: DsTypo.eralato,
                    colorKey = DsColor.sofia.color,
                    maxLines = sizeIn.titleLineCountMax,
                    testTag = "${testTag}Title",
                )

                // This inline arrow is checked separately from `hasArrow`, so an arrow mode may
                // show this one, the trailing one, both or neither.
                if (arrowModeIn.hasTitleArrow) {
                    ArrowIcon(
                        iconData = descriptor.titleArrowIconData,
                        colorKey = descriptor.titleArrowColorKey,
                        modifier = Modifier
                            .height(descriptor.titleArrowHeight)
                            .padding(
                                start = descriptor.titleArrowInlineOffsetLeft,
                            ),
                    )
                }
            }

            if (subtitle.isNotEmpty()) {
                // The top padding is applied only when a subtitle is present, which keeps the
                // column compact without one.
                DsKitTextView(
                    text = subtitle,
                    textTypo = sizeIn.subtitleTypo ?: DsTypo.kleodora,
                    colorKey = DsColor.mexico.color,
                    maxLines = sizeIn.subtitleLineCountMax,
                    testTag = "${testTag}Subtitle",
                    modifier = Modifier.padding(
                        top = sizeIn.subtitleOffsetTop,
                    ),
                )
            }
        }

        // The spacer and the arrow both take their sizes from the width-dependent descriptor, so
        // wide and narrow screens can space and size the arrow differently.
        if (arrowModeIn.hasArrow) {
            Spacer(
                modifier = Modifier.width(descriptor.arrowOffsetLeft),
            )
            ArrowIcon(
                iconData = descriptor.arrowIconData,
                colorKey = descriptor.arrowColorKey,
                modifier = Modifier
                    .height(descriptor.arrowHeight)
                    .width(descriptor.arrowWidth),
            )
        }
    }
}

@Preview
@Composable
@Suppress("MagicNumber")
private fun DsKitBlockHeaderPreview() {
    // With all defaults there is no image, icon or arrow, so only the title line renders.
    DsKitBlockHeader(
        title = "Главная премьера месяца",
        onClick = {},
    )
}

@Preview
@Composable
@Suppress("MagicNumber")
private fun DsKitBlockHeaderWithOvertitleAndSubtitlePreview() {
    // Non-empty overtitle and subtitle values make both optional text views render around the
    // title.
    DsKitBlockHeader(
        title = "Главная премьера месяца",
        onClick = {},
        overtitle = "Только у нас",
        subtitle = "Новые сезоны любимых сериалов",
    )
}
