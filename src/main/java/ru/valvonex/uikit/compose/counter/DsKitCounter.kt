/*
 * Draws a square counter badge: an image that spins once per second, with the counter's text laid
 * over it, sized and styled from the generated DsCounter tokens. DsKitCounter turns the optional
 * number into text and passes it as a State to DsKitCounterInternal. That function picks the wide
 * or narrow token set from the screen width. It then places RotatingImage and TextBlock in one
 * Box, and each is aligned by its own token gravity. The preview drives the value from 0 to 59 and
 * back.
 */
package ru.valvonex.uikit.compose.counter

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay

import ru.valvonex.dskt.generated.organism.DsCounter
import ru.valvonex.uikit.R
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DsKitCounter(
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
    value: Int? = null,
    testTag: String = "",
) {
    // A null value becomes an empty string, so the badge shows only the spinning image with no
    // text.
    val text = value?.toString().orEmpty()
    // rememberUpdatedState keeps the same State object across recompositions and only updates its
    // value, so TextBlock always reads the latest text.
    DsKitCounterInternal(
        screenWidth = screenWidth,
        text = rememberUpdatedState(text),
        testTag = testTag,
        modifier = modifier,
    )
}

@Composable
fun DsKitCounterInternal(
    screenWidth: Dp,
    text: State<String>,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    // Wide layout from 600dp of screen width
    val narrow = if (screenWidth >= 600.dp) DsCounter.wide else DsCounter.narrow
    // The badge is square, because both height and width come from the same size token; children
    // default to the top-left corner unless their gravity aligns them elsewhere.
    Box(
        modifier = modifier
            .height(narrow.size)
            .width(narrow.size)
            .testTag(testTag),
        contentAlignment = Alignment.TopStart,
    ) {
        // The painter is built from the token's image and colour key at scale 1f, and the image
        // gets its own square size token.
        RotatingImage(
            imagePainter = rememberSoleaPainter(SoleaItem(narrow.image, narrow.imageColorKey), 1f),
            tag = narrow.image.toString(),
            modifier = Modifier
                .height(narrow.imageSize)
                .width(narrow.imageSize)
                .align(gravityToAlignment(narrow.imageGravityX, narrow.imageGravityY))
        )
        TextBlock(
            text = text,
            common = narrow
        )
    }
}

@Composable
fun RotatingImage(
    imagePainter: Painter,
    tag: String,
    modifier: Modifier = Modifier,
) {
    val infiniteTransition = rememberInfiniteTransition(
        label = "DsKitCounter_RotatingImage_InfiniteTransition",
    )
    // The angle runs linearly from 0 to 360 over 1000 ms and then restarts at 0, so at 250 ms it
    // is 90. Because 0 and 360 are the same orientation, the spin looks continuous.
    val angle = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "DsKitCounter_RotatingImage_FloatAnimation",
    )
    // The rotation is applied after the caller's size and alignment modifiers, and with no content
    // description the image is decorative.
    Image(
        painter = imagePainter,
        contentDescription = null,
        modifier = modifier
            .rotate(angle.value),
        contentScale = ContentScale.Fit,
    )
}

/**
 * The BoxScope receiver is what allows align here, so TextBlock can only be called inside a Box.
 */
@Composable
fun BoxScope.TextBlock(
    text: State<String>,
    common: DsCounter.Narrow,
    modifier: Modifier = Modifier,
) {
    DsKitTextView(
        typo = common.textTypo,
        color = common.textColor,
        testTag = "",
        text = text.value,
        modifier = modifier
            .align(gravityToAlignment(common.textGravityX, common.textGravityY)),
        softWrap = true,
    )
}

@Composable
private fun DsKitCounterPreview() {
    val valueMax = 59
    val valueMin = 0
    val counter = remember { mutableStateOf(0) }
    // Cycles the counter once per second
    LaunchedEffect(Unit) {
        // The first step comes one second after launch and then one each second; at 59 the value
        // wraps to 0, so the badge counts like a seconds display.
        delay(1000L)
        while (true) {
            counter.value = if (counter.value == valueMax) {
                valueMin
            } else {
                counter.value + 1
            }
            delay(1000L)
        }
    }
    // The background colour comes from a resource so the badge is shown over a fixed backdrop.
    Box(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.audio_player_bottom_tool_background),
                shape = RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        DsKitCounter(
            modifier = Modifier,
            value = counter.value,
            screenWidth = screenWidthDp(),
        )
    }
}
