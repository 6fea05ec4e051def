/*
 * Draws a tappable, focusable story thumbnail whose sizes, rounding, outline and press animation
 * all come from a token set chosen by screen width. The seen flag picks the outline gradient and
 * the enabled flag picks the opacity, both from that token set. One touch-and-focus state feeds
 * both the click handling and the scale animation.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsStoryCover
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.LoadableImage
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.drawOutline
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Outer box gets the token size and clipping, and the image inside it is sized and placed
 * separately, so the image may be smaller than the box.
 */
@Composable
fun DsKitStoryCover(
    imageUrl: String,
    isSeen: Boolean,
    isEnabled: Boolean,
    testTag: String,
    modifier: Modifier = Modifier,
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
    screenWidth: Dp = screenWidthDp(),
) {
    // The boundary is inclusive: a 600dp width gets the wide tokens and 599dp gets the narrow
    // ones. Passing screenWidth overrides the measured value.
    val tokens = if (screenWidth >= 600.dp) {
        DsStoryCover.wide
    } else {
        DsStoryCover.narrow
    }

    // The state key is a plain string, so the token lookup must know exactly "seen" and "unseen".
    val stroke = tokens.strokeGradientByState(if (isSeen) "seen" else "unseen")
    val opacity = tokens.opacityByState(isEnabled).toFloat()
    // This single state object goes both to combinedClickable and to scaleByTouchState, so the
    // scale follows the same touch and focus changes the click handler sees.
    val touchAndFocusState = rememberTouchAndFocusState(focusRequester)

    // Alpha sits after clip, so the whole clipped cover, image and outline together, fades when
    // disabled.
    Box(
        modifier = modifier
            .combinedClickable(
                onClick = onClick,
                focusRequester = focusRequester(),
                touchState = touchAndFocusState,
                clickAnimation = ClickAnimation.scaleByTouchState(
                    touchState = touchAndFocusState,
                    transitionDurationByState = tokens.transitionDurationByState,
                    scaleRatioByState = tokens.scaleRatioByState,
                    touchedScaleRatio = tokens.touchedScaleRatio
                )
            )
            .size(tokens.width, tokens.height)
            .clip(RoundedCornerShape(tokens.rounding))
            .alpha(opacity)
            .testTag(testTag),
        contentAlignment = Alignment.TopStart
    ) {
        // The outline is drawn with the token offset, rounding and thickness before the image
        // clip, using a two-stop linear gradient from the stroke's start to end color.
        LoadableImage(
            url = imageUrl,
            ratio = 1f,
            contentDescription = "storyImage",
            modifier = Modifier
                .align(gravityToAlignment(tokens.imageGravityX, tokens.imageGravityY)),
            imageModifier = Modifier
                .size(tokens.imageWidth, tokens.imageHeight)
                .drawOutline(
                    gradient = Brush.linearGradient(
                        listOf(
                            stroke.startColor,
                            stroke.endColor
                        )
                    ),
                    offsetIn = tokens.strokeOffset,
                    roundingIn = tokens.strokeRounding,
                    thicknessIn = tokens.strokeThickness
                )
                .clip(RoundedCornerShape(tokens.imageRounding))
        )
    }
}

/**
 * The three covers show unseen enabled, seen enabled and unseen disabled.
 */
@Preview
@Composable
private fun DsKitStoryCoverPreview() {
    Column {
        DsKitStoryCover(
            imageUrl = "",
            isSeen = false,
            isEnabled = true,
            modifier = Modifier.padding(20.dp),
            testTag = ""
        )
        DsKitStoryCover(
            imageUrl = "",
            isSeen = true,
            isEnabled = true,
            modifier = Modifier.padding(20.dp),
            testTag = ""
        )
        DsKitStoryCover(
            imageUrl = "",
            isSeen = false,
            isEnabled = false,
            modifier = Modifier.padding(20.dp),
            testTag = ""
        )
    }
}
