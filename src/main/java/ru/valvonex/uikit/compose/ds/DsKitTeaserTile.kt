/*
 * Draws a pressable teaser tile whose background colour, caption colour, press scale, shadow and
 * overlay opacity all follow one shared touch/focus state. It picks a wide or narrow token set
 * from the screen width, then builds a clickable modifier unless the caller handles clicks. Inside
 * a Box it stacks a shadow, a rounded fill, a stroke, a clipped gradient and optional overlay
 * images, and centres a row holding an optional icon and the text column. Text-layout callbacks
 * record whether the text fits on one un-ellipsized line, and that flag decides whether the icon
 * is drawn when hiding is allowed.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsTeaserTile
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.LoadState
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.withGradient
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Default parameters are evaluated in order, so the default touchState is built from whichever
 * provideFocusRequester is in effect. maxLines limits only the caption; the sub-caption always
 * uses size.subCaptionLineCountMax.
 */
@Composable
fun DsKitTeaserTile(
    caption: String,
    size: DsTeaserTile.Size.BaseSize,
    style: DsTeaserTile.Style.BaseStyle,
    testTag: String,
    modifier: Modifier = Modifier,
    subCaption: String? = null,
    picture: SoleaItem? = null,
    disableInnerClickModifier: Boolean = false,
    screenWidth: Dp = screenWidthDp(),
    provideFocusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    touchState: MutableState<TouchState> = rememberTouchAndFocusState(provideFocusRequester),
    onClick: () -> Unit = {},
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
    maxLines: Int = Int.MAX_VALUE,
    notNeedToHideIcon: Boolean = true,
) {
    // The boundary is inclusive: 599.dp selects the narrow tokens and 600.dp the wide ones. dps
    // supplies the transition timings, the corner-image keys and gravities, the text gravity, and
    // the sub-caption colour and offset; size and style supply everything else.
    val isTablet = screenWidth >= 600.dp
    val dps = if (isTablet) DsTeaserTile.wide else DsTeaserTile.narrow

    // The background and caption colours use the same per-state durations, so they animate in step
    // when touchState changes.
    val animatedColor = touchState.animateTouchFocusColor(
        "background",
        transitionDurationByState = dps.transitionDurationByState,
        colorProvider = style.fillColorByState,
    )

    val animatedTextColor = touchState.animateTouchFocusColor(
        "captionTextColor",
        transitionDurationByState = dps.transitionDurationByState,
        colorProvider = style.captionTextColorByState,
    )

    // This animation is only handed to combinedClickable, so when disableInnerClickModifier is
    // true the tile does not scale by itself.
    val scaleAnimation = ClickAnimation.scaleByTouchState(
        null,
        touchState,
        dps.transitionDurationByState,
        size.scaleRatioByState,
        size.touchedScaleRatio,
        null,
    )

    // The shadow and overlay opacity come straight from the current touchState value and are not
    // animated. They switch at once on recomposition while the colours fade.
    val shadowSetup: DsShadow = style.shadowByState.invoke(touchState.value)
    val overlayOpacity: Float = style.bgOverlayOpacityByState.invoke(touchState.value)

    // The test tag is written onto the focus requester on every composition, so it always matches
    // the current testTag argument.
    val focusRequester = provideFocusRequester()
    focusRequester.aTestTag = testTag

    // With the inner click disabled, the caller's modifier must supply click, focus and long-click
    // handling. touchState still drives the colours, shadow and opacity either way.
    val modifierWithClickHandling = if (disableInnerClickModifier) {
        modifier
    } else {
        modifier.combinedClickable(
            onClick = onClick,
            focusRequester = focusRequester,
            onLongClick = onLongClick,
            touchState = touchState,
            animation = scaleAnimation,
        )
    }

    // Modifier order matters here. The shadow is drawn first, outside the rounded shape, then the
    // fill and the border. The clip comes after them, so it bounds the gradient and every child
    // drawn in the Box. The height is fixed by size; the width comes from the caller's modifier or
    // the content.
    Box(
        modifier = modifierWithClickHandling
            .coloredShadow(
                color = shadowSetup.color,
                borderRadius = size.rounding,
                blurRadius = shadowSetup.blurRadius,
                offsetY = shadowSetup.offsetY,
                offsetX = shadowSetup.offsetX,
            )
            .background(color = animatedColor.value, shape = RoundedCornerShape(size.rounding))
            .border(
                width = size.bgOverlayStrokeThickness,
                color = style.bgOverlayStrokeColor,
                shape = RoundedCornerShape(size.rounding),
            )
            .then(
                Modifier
                    .clip(RoundedCornerShape(size.rounding))
                    .withGradient(
                        gradient = style.bgOverlayFillGradient,
                        opacity = overlayOpacity,
                    )
            )
            .height(size.height)
    ) {
        // SoleaTypedItem.NOTHING marks an absent overlay, so no painter is created. This
        // full-bleed image takes its tint key from style, while the corner images take theirs from
        // dps.
        if (style.bgOverlayFillImageData != SoleaTypedItem.NOTHING) {
            val painter = rememberSoleaPainter(
                SoleaItem(
                    data = style.bgOverlayFillImageData,
                    tintKey = style.bgOverlayFillImageColorKey,
                ),
                1f,
            )

            // The backdrop colour sits before Modifier.alpha in the chain, so it lies outside that
            // alpha layer. The image fades by overlayOpacity, and the backdrop only through the
            // colour built from overlayOpacity.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .background(color = alpha(overlayOpacity, DsColor.metz.color), shape = RectangleShape)
                    .clip(RoundedCornerShape(size.rounding))
                    .alpha(overlayOpacity),
                contentScale = ContentScale.FillBounds,
            )
        }

        // The corner images keep their natural size and are pinned by width-dependent gravity.
        // They fade with the same overlayOpacity as the full-bleed layer.
        if (style.bgOverlayCorner1ImageData != SoleaTypedItem.NOTHING) {
            val painter = rememberSoleaPainter(
                SoleaItem(
                    data = style.bgOverlayCorner1ImageData,
                    tintKey = dps.bgOverlayCorner1ImageColorKey,
                ),
                1f,
            )

            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .align(gravityToAlignment(dps.bgOverlayCorner1ImageGravityX, dps.bgOverlayCorner1ImageGravityY))
                    .alpha(overlayOpacity),
            )
        }

        if (style.bgOverlayCorner2ImageData != SoleaTypedItem.NOTHING) {
            val painter = rememberSoleaPainter(
                SoleaItem(
                    data = style.bgOverlayCorner2ImageData,
                    tintKey = dps.bgOverlayCorner2ImageColorKey,
                ),
                1f,
            )

            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .align(gravityToAlignment(dps.bgOverlayCorner2ImageGravityX, dps.bgOverlayCorner2ImageGravityY))
                    .alpha(overlayOpacity),
            )
        }

        // The row is centred in the tile after the left and right paddings are removed, and its
        // children are centred on the cross axis.
        Row(
            Modifier
                .align(Alignment.Center)
                .padding(start = size.padLeft, end = size.padRight),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both flags are keyed on screenWidth, so a width change resets them to "not single
            // line" and "check again". When notNeedToHideIcon is false, the icon is therefore
            // absent on the first frame and appears only after a layout reports one line.
            var isSingleLine by remember(screenWidth) { mutableStateOf(false) }
            var shouldCheckLayout by remember(screenWidth) { mutableStateOf(true) }

            // The icon is hidden unless the caption fits on one line or hiding is disabled
            if ((isSingleLine || notNeedToHideIcon) && picture != null) {
                // The icon takes no space until its painter reports LoadedImage, so a loading or
                // failed picture leaves the text alone in the row.
                val painter = rememberSoleaPainter(picture, 1f)

                if (painter.loadState == LoadState.LoadedImage) {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = size.pictureContainerOffsetRight)
                            .let { if (size.iconWidth != 0.dp) it.width(size.iconWidth) else it }
                            .height(size.iconHeight)
                    )
                }
            }

            // A zero textSectionHeight or textSectionWidthMax means that constraint is skipped. A
            // positive max width makes long captions wrap or ellipsize before they reach the row
            // edges.
            Column(
                modifier = Modifier
                    .conditional(size.textSectionHeight > 0.dp, {
                        height(size.textSectionHeight)
                    }, null)
                    .conditional(size.textSectionWidthMax > 0.dp, {
                        this
                            .widthIn(max = size.textSectionWidthMax)
                    }, null)
                    .align(gravityYToAlignment(dps.textSectionGravityY)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {

                // A null captionTypo falls back to DsTypo.metioche. The caption colour is the
                // animated value, so it tracks touchState.
                DsKitTextView(
                    style = size.captionTypo ?: DsTypo.metioche,
                    color = animatedTextColor.value,
                    testTag = "",
                    text = caption,
                    maxLines = maxLines,
                    ellipsize = true,
                    onTextLayout = { textLayoutResult ->
                        if (shouldCheckLayout) {
                            isSingleLine = textLayoutResult.multiParagraph.run {
                                lineCount == 1 && !isLineEllipsized(0)
                            }
                            shouldCheckLayout = false
                        }
                    },
                )

                // The sub-caption's colour is fixed from dps and not animated. It is padded below
                // the caption by dps.subCaptionOffsetTop.
                if (subCaption != null) {
                    DsKitTextView(
                        style = size.subCaptionTypo ?: DsTypo.metioche,
                        color = dps.subCaptionTextColor,
                        testTag = "",
                        modifier = Modifier
                            .padding(top = dps.subCaptionOffsetTop),
                        text = subCaption,
                        maxLines = size.subCaptionLineCountMax,
                        ellipsize = true,
                        onTextLayout = { textLayoutResult ->
                            if (shouldCheckLayout) {
                                isSingleLine = textLayoutResult.multiParagraph.run {
                                    lineCount == 1 && !isLineEllipsized(0)
                                }
                                shouldCheckLayout = false
                            }
                        },
                    )
                }
            }

            // Re-arms the check when the width changes, but only while the icon is hidden, so a
            // layout that already showed the icon is not re-evaluated with the narrowed text.
            LaunchedEffect(screenWidth) {
                // The effect also runs on the first composition, keyed on the initial screenWidth.
                if (!isSingleLine) shouldCheckLayout = true
            }
        }
    }
}

/**
 * The preview fixes the tile at 400dp wide with 16dp padding on a dark backdrop. screenWidth still
 * comes from the preview device, so the device decides whether the wide or narrow tokens are used.
 */
@Composable
@Preview
fun DsKitTeaserTilePreview() {
    val backgroundColor = remember { Color(0xFF0D0225) }
    DsKitTeaserTile(
        caption = "Попробовать подписку 14 дней за 1 ₽",
        size = DsTeaserTile.Size.Avatu,
        style = DsTeaserTile.Style.Faisi,
        testTag = "",
        modifier = Modifier
            .background(backgroundColor, RectangleShape)
            .padding(16.dp)
            .width((400).dp),
        onClick = {},
    )
}
