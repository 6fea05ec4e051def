/*
 * Draws a selectable image tile. A box takes its aspect ratio from a design style chosen by screen
 * width, and a full-size picture fills it. A style-defined icon sits on top of the picture, and
 * its opacity follows isSelected. The picture uses the caller's painter when one is given;
 * otherwise it is fetched from imageUrl. Only when onClick is present does the box gain click
 * handling, with a scale animation driven by the shared touch-and-focus state. Both layers are
 * placed by the style's gravity and offsets.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsSelectImage
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.aspectRatio
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.compose.toOffsetWithGravity
import ru.valvonex.uikit.utils.SoleaItem

/**
 * A non-null imagePainter takes precedence, so imageUrl is ignored for loading in that case,
 * though it is still a required parameter.
 */
@Composable
public fun DsKitSelectImage(
    imageUrl: String,
    isSelected: Boolean,
    testTag: String,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    imagePainter: LoadableBmpPainter? = null,
    requestFocus: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: (() -> Unit)? = null,
) {
    // Wide style from 600dp of screen width
    val style = if (screenWidthDp() >= 600.dp) DsSelectImage.wide else DsSelectImage.narrow
    // The requester comes from calling the lambda, and that same lambda is handed to the touch
    // state, so clicks and focus tracking work through one requester.
    val focusRequester = requestFocus()
    val touchState = rememberTouchAndFocusState(requestFocus)
    // The fetched image's ratio is image width percentage divided by height percentage: for
    // example, 80 over 40 gives 2.
    val painter = imagePainter ?: rememberImageFetcherPainter(
        url = imageUrl,
        aspectRatio = style.imageWidthPercentage / style.imageHeightPercentage
    )

    // The caller's modifier comes first, so anything it sets is applied before the aspect ratio,
    // test tag and click handling added here. Without onClick, only the debug modifier is
    // appended.
    val modifierFinal = modifier
        .aspectRatio(style.aspectRatio)
        .testTag(testTag)
        .then(onClick?.let { onClickFinal ->
            Modifier.recomposeTrafficLight().combinedClickable(
                touchTracker = touchState,
                onClick = onClickFinal,
                focusRequester = focusRequester,
                clickAnimation = ClickAnimation.scaleByTouchState(
                    tracker = touchState,
                    animationDuration = remember(style) { { _: TouchState -> style.transitionDuration } },
                    scaleRatioByTouchState = style.scaleRatioByState,
                    touchedScaleRatio = style.touchedScaleRatio
                )
            )
        } ?: Modifier.recomposeTrafficLight())

    // TopStart is only the default placement, because each child below sets its own alignment from
    // the style's gravity.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifierFinal
    ) {
        // The icon painter's ratio is icon width over icon height: for example, 24dp by 24dp gives
        // 1.
        val constraint = rememberSoleaPainter(SoleaItem(style.iconData), style.iconWidth / style.iconHeight)
        // The zIndex of 2 keeps the icon drawn above the picture at zIndex 1.
        Image(
            painter = constraint,
            contentDescription = null,
            modifier = Modifier
                .recomposeTrafficLight()
                .align(
                    gravityToAlignment(style.iconGravityX, style.iconGravityY)
                )
                .size(style.iconWidth, style.iconHeight)
                .offset(
                    style.iconOffsetX.toOffsetWithGravity(style.iconGravityX),
                    style.iconOffsetY.toOffsetWithGravity(style.iconGravityY)
                )
                // The opacity table is keyed by state name: "selected", anything else hides it.
                .alpha(style.iconOpacityByState(if (isSelected) "selected" else "default"))
                .zIndex(2f),
        )

        // The offset shifts the full-size picture without resizing it, so a non-zero offset can
        // push part of it past the box edge.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .recomposeTrafficLight()
                .align(
                    gravityToAlignment(style.imageGravityX, style.imageGravityY)
                )
                .fillMaxSize()
                .offset(
                    style.imageOffsetX.toOffsetWithGravity(style.imageGravityX),
                    style.imageOffsetY.toOffsetWithGravity(style.imageGravityY)
                )
                .zIndex(1f),
        )
    }
}
