/*
 * Composable pieces of the lottotron view on the certificate activation result screen: an arrow, a
 * background glow, a column holding the spinning Lottotron, a finish block with title, description
 * and button, and edge gradients. Each "WithAnimation" wrapper turns a Boolean into an
 * updateTransition, derives alpha and, where present, a Y offset with 1000 ms tweens, and passes
 * them to the plain composable through its modifier. Comparing contentWidthDp with WIDTH_600 and
 * WIDTH_880 picks typography, button size and line breaks. BottomFinishBlock writes its measured
 * height into a MutableState owned by the caller.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Breakpoints compared against contentWidthDp; content narrower than WIDTH_600 gets the compact
 * typography, button size and layout.
 */
val WIDTH_600 = 600.dp
val WIDTH_880 = 880.dp
val WIDTH_1160 = 1160.dp

val CONTENT_HORIZONTAL_PADDING = 64.dp
/**
 * Height of the spacer between the arrow and the Lottotron in ContentBlock.
 */
val CONTENT_VERTICAL_PADDING = 16.dp


/**
 * Fixed square size of the arrow image.
 */
val ARROW_SIZE = 32.dp

/**
 * Decorative arrow with a null content description, so accessibility services skip it; the fixed
 * size comes after the caller's modifiers in the chain.
 */
@Composable
fun Arrow(
    modifier: Modifier = Modifier,
) {
    Image(
        painter = rememberSoleaPainter(SoleaItem(SoleaTypedItem.arrow), 1f),
        contentDescription = null,
        modifier = modifier.size(ARROW_SIZE),
    )
}

/**
 * Fades the arrow in or out over 1000 ms whenever isArrowShow changes, and reverses from the
 * current alpha if it flips mid-fade. updateTransition starts at its first target, so an arrow
 * first composed with true shows at full alpha with no fade.
 */
@Composable
fun ArrowWithAnimation(
    isArrowShow: Boolean,
    modifier: Modifier = Modifier,
) {
    val transition = updateTransition(targetState = isArrowShow, label = "ArrowTransition")

    val alpha = transition.animateFloat(
        transitionSpec = { tween(1000) },
        label = "Alpha",
        targetValueByState = { isArrowVisible ->
            if (isArrowVisible) 1f else 0f
        },
    )

    // Alpha goes after the caller's modifier, so it multiplies any alpha the caller already
    // applied.
    Arrow(modifier = modifier.alpha(alpha.value))
}

/**
 * Narrow content gets a stack of yellow lines tilted by 10 degrees; wider content gets a pink
 * radial glow. Both are drawn at 40% alpha.
 */
@Composable
fun BackgroundGradient(
    contentWidthDp: Dp,
    modifier: Modifier = Modifier,
) {
    if (contentWidthDp < WIDTH_600) {
        Box(
            modifier = modifier.alpha(0.4f)
                .rotate(degrees = 10F),
            contentAlignment = Alignment.TopStart,
        ) {
            androidx.compose.foundation.Canvas(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize(),
            ) {
                // Half the canvas width serves as both x and y, so the lines centre on a point
                // that width/2 below the top, which is the canvas centre only for a square canvas.
                val radialCenter = size.width / 2f
                // Each line is vertical and runs from centre+factor to centre-factor, so i and -i
                // draw the same segment and i = ±50 sets the extent. For a 360 px wide canvas the
                // centre is (180, 180), the longest segment covers y 80..280, and the square caps
                // add 24 px at each end, giving a 48 px wide band from y 56 to 304.
                for (i in -50..50) {
                    val factor = i * 2f
                    drawLine(
                        color = Color(0xFFFFE576),
                        strokeWidth = 48f,
                        cap = StrokeCap.Square,
                        start = Offset(radialCenter, radialCenter + factor),
                        end = Offset(radialCenter, radialCenter - factor),
                    )
                }
            }
        }
    } else {
        // Without an explicit centre or radius, the radial gradient is centred in the box and
        // reaches transparency at its edge. It passes from opaque pink through partial
        // transparency at 70% of the radius.
        Box(
            modifier = modifier.alpha(0.4f),
            contentAlignment = Alignment.TopStart,
        ) {
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
                    .background(
                        brush = Brush.radialGradient(
                            0f to Color(0xFFFF2D8D),
                            0.7f to Color(0x4DF30745),
                            1.0f to Color(0x00F30745),
                        ),
                    ),
            )
        }
    }
}

/**
 * Same 1000 ms fade as ArrowWithAnimation, applied on top of BackgroundGradient's own 0.4 alpha,
 * so the fully shown glow ends at 40% opacity.
 */
@Composable
fun BackgroundGradientWithAnimation(
    contentWidthDp: Dp,
    isGradientVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    val transition = updateTransition(
        targetState = isGradientVisible,
        label = "BackgroundGradientTransition",
    )

    val alpha = transition.animateFloat(
        transitionSpec = { tween(1000) },
        label = "Alpha",
        targetValueByState = { isArrowVisible ->
            if (isArrowVisible) 1f else 0f
        },
    )

    BackgroundGradient(
        contentWidthDp = contentWidthDp,
        modifier = modifier.alpha(alpha.value),
    )
}

/**
 * Stacks title, description and button in that order; each child draws nothing when its state text
 * is null. On measurement, the Int height from MeasurableColumn is stored as a Float in
 * measuredHeight for the caller to read.
 */
@Composable
fun BottomFinishBlock(
    state: CertificateActivationResultState,
    contentWidthDp: Dp,
    paddingStartEnd: Dp,
    measuredHeight: MutableState<Float>,
    onPrimaryButtonClick: (Unit) -> Unit,
    modifier: Modifier = Modifier,
) {
    MeasurableColumn(
        content = {
            FinishTitle(
                state = state,
                contentWidthDp = contentWidthDp,
                paddingStartEnd = paddingStartEnd,
            )
            FinishDescription(
                state = state,
                contentWidthDp = contentWidthDp,
                paddingStartEnd = paddingStartEnd,
            )
            FinishButton(
                state = state,
                contentWidthDp = contentWidthDp,
                paddingStartEnd = paddingStartEnd,
                onPrimaryButtonClick = onPrimaryButtonClick,
            )
        },
        onMeasured = { height: Int -> measuredHeight.value = height.toFloat() },
        modifier = modifier,
    )
}

/**
 * While isOffsetVisible is false, the block sits at offsetY and is transparent; once it turns
 * true, it slides to offsetPerDayMax and fades in, both over 1000 ms.
 */
@Composable
fun BottomFinishBlockWithAnimation(
    state: CertificateActivationResultState,
    contentWidthDp: Dp,
    offsetY: Dp,
    paddingStartEnd: Dp,
    isOffsetVisible: Boolean,
    measuredHeight: MutableState<Float>,
    offsetPerDayMax: Dp,
    onPrimaryButtonClick: (Unit) -> Unit,
    modifier: Modifier = Modifier,
) {
    val transition = updateTransition(
        targetState = isOffsetVisible,
        label = "BottomFinishBlockTransition",
    )

    // Example: with offsetY 200.dp and offsetPerDayMax 40.dp, the block rests at 200.dp; when
    // isOffsetVisible flips to true it moves from 200.dp to 40.dp in one second.
    val offsetYDp by transition.animateDp(
        transitionSpec = { tween(1000) },
        label = "OffsetY",
        targetValueByState = { isVisible ->
            if (!isVisible) offsetY else offsetPerDayMax
        },
    )

    val alpha = transition.animateFloat(
        transitionSpec = { tween(1000) },
        label = "Alpha",
        targetValueByState = { isVisible -> if (isVisible) 1F else 0F },
    )

    BottomFinishBlock(
        state = state,
        contentWidthDp = contentWidthDp,
        paddingStartEnd = paddingStartEnd,
        measuredHeight = measuredHeight,
        onPrimaryButtonClick = onPrimaryButtonClick,
        modifier = modifier
            .offset(y = offsetYDp)
            .alpha(alpha.value),
    )
}

/**
 * Two independent transitions split fade and movement: isTitleShow drives alpha and
 * isOffsetVisible drives the offset, so the start title can fade in in place at offsetY and slide
 * later, or the reverse.
 */
@Composable
fun BottomStartBlockWithAnimation(
    state: CertificateActivationResultState,
    contentWidthDp: Dp,
    offsetY: Dp,
    paddingStartEnd: Dp,
    isTitleShow: Boolean,
    isOffsetVisible: Boolean,
    offsetPerDayMax: Dp,
) {
    val transitionVisible = updateTransition(
        targetState = isTitleShow,
        label = "BottomStartBlockTransitionVisible",
    )
    val transitionMove = updateTransition(
        targetState = isOffsetVisible,
        label = "BottomStartBlockTransitionMove",
    )

    // Same offset mapping as BottomFinishBlockWithAnimation, so when both use equal offsets and
    // the same flag they move together.
    val offsetYDp by transitionMove.animateDp(
        transitionSpec = { tween(1000) },
        label = "OffsetY",
        targetValueByState = { isVisible ->
            if (!isVisible) offsetY else offsetPerDayMax
        },
    )

    val alpha = transitionVisible.animateFloat(
        transitionSpec = { tween(1000) },
        label = "Alpha",
        targetValueByState = { isVisible -> if (isVisible) 1F else 0F },
    )

    // With no start title nothing is drawn, although both transitions above are still created.
    state.lottotronStartTitle?.let {
        // Picks the same typography as FinishTitle at each width, so the start and finish titles
        // match.
        val startTitleTextStyle = if (contentWidthDp < WIDTH_600) DsTypo.thebe else DsTypo.nomira
        DsKitTextView(
            typo = startTitleTextStyle,
            color = DsColor.sofia.color,
            testTag = "LottotronStartTitle",
            modifier = Modifier
                .recomposeTrafficLight()
                .offset(y = offsetYDp)
                .alpha(alpha.value)
                .padding(horizontal = paddingStartEnd)
                .fillMaxWidth(1f),
            text = it,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Arranges the arrow, a spacer of CONTENT_VERTICAL_PADDING and the Lottotron vertically below
 * paddingTop, all centred horizontally.
 */
@Composable
fun ContentBlock(
    state: CertificateActivationResultState,
    contentWidthDp: Dp,
    contentHeightPx: Float,
    paddingTop: Dp,
    isVisibleShowAnimation: Boolean,
    isTitleShowAnimation: Boolean,
    isInitialScrollLatch: Boolean,
) {
    Column(
        modifier = Modifier
            .recomposeTrafficLight()
            .padding(top = paddingTop)
            .fillMaxWidth(1f),
    ) {
        ArrowWithAnimation(
            isArrowShow = isVisibleShowAnimation,
            modifier = Modifier.recomposeTrafficLight()
                .align(alignment = Alignment.CenterHorizontally),
        )

        Spacer(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth(1f)
                .height(CONTENT_VERTICAL_PADDING),
        )

        // One image a slot, the full content width wide and the content's height tall; it spins
        // to the image of the activated day count once the initial scroll is latched.
        Lottotron(
            datas = state.lottotronImagesData,
            targetItemIndex = state.lottotronImagesData.indexOfFirst {
                // indexOfFirst takes the first image whose dayCount matches and yields -1 when
                // none matches.
                it.dayCount == state.lottotronDayCount
            },
            itemSize = with(LocalDensity.current) { contentHeightPx.toDp() },
            lottotronWidth = contentWidthDp,
            isSpinning = isInitialScrollLatch,
            isVisible = isTitleShowAnimation,
            modifier = Modifier
                .recomposeTrafficLight()
                .align(alignment = Alignment.CenterHorizontally),
        )
    }
}

/**
 * Without a primary caption, only the empty Box is composed. Narrow content gets a full-width
 * Sheeva button; otherwise the button is a Jax one 344.dp wide. The padding comes before the
 * width, so with 64.dp side padding the wide layout takes 472.dp in total. A click passes Unit to
 * onPrimaryButtonClick.
 */
@Composable
fun FinishButton(
    state: CertificateActivationResultState,
    contentWidthDp: Dp,
    paddingStartEnd: Dp,
    onPrimaryButtonClick: (Unit) -> Unit,
) {
    Box(
        modifier = Modifier
            .recomposeTrafficLight(),
        contentAlignment = Alignment.TopStart,
    ) {
        state.primaryButtonCaption?.let {
            DsKitButton(
                caption = AnnotatedString(it),
                testTag = "LottotronFinishButton",
                style = DsButton.Style.Kioshi,
                size = if (contentWidthDp < WIDTH_600) DsButton.Size.Sheeva else DsButton.Size.Jax,
                onClick = { onPrimaryButtonClick(Unit) },
                textAlign = DsButton.TextAlign.Center,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.TopCenter)
                    .padding(horizontal = paddingStartEnd)
                    .then(
                        if (contentWidthDp < WIDTH_600) {
                            Modifier.fillMaxWidth(1f)
                        } else {
                            Modifier.width(344.dp)
                        },
                    ),
            )
        }
    }
}

@Composable
fun FinishDescription(
    state: CertificateActivationResultState,
    contentWidthDp: Dp,
    paddingStartEnd: Dp,
) {
    // Drawn only when both description parts are non-null. At 700.dp the parts are split by a
    // newline; at 500.dp or 900.dp they are joined by a single space.
    state.lottotronDescription1?.let { description1 ->
        state.lottotronDescription2?.let { description2 ->
            DsKitTextView(
                typo = if (contentWidthDp < WIDTH_600) DsTypo.metioche else DsTypo.heliria,
                color = DsColor.sofia.color,
                testTag = "LottotronFinishDescription",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(horizontal = paddingStartEnd)
                    .fillMaxWidth(1f),
                // Medium widths put the second part of the description on its own line
                text = if (contentWidthDp >= WIDTH_600 && contentWidthDp < WIDTH_880) {
                    "$description1\n$description2"
                } else {
                    "$description1 $description2"
                },
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Omitted when state.title is null; the typography switch at WIDTH_600 matches the start title and
 * description breakpoint.
 */
@Composable
fun FinishTitle(
    state: CertificateActivationResultState,
    contentWidthDp: Dp,
    paddingStartEnd: Dp,
) {
    state.title?.let {
        DsKitTextView(
            typo = if (contentWidthDp < WIDTH_600) DsTypo.thebe else DsTypo.nomira,
            color = DsColor.sofia.color,
            testTag = "LottotronFinishTitle",
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(horizontal = paddingStartEnd)
                .fillMaxWidth(1f),
            text = it,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Takes the caller's BoxScope so it can align itself to that box's right edge at full height. Its
 * brush runs from transparent at the inner edge to the opaque metz color at half its width, which
 * stays opaque out to the edge.
 */
@Composable
fun RightSideGradient(
    scope: BoxScope,
    sideGradientWidth: Dp,
) {
    scope.apply {
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .align(alignment = Alignment.CenterEnd)
                .fillMaxHeight(1f)
                .width(sideGradientWidth)
                .background(
                    brush = Brush.horizontalGradient(
                        0.0f to DsColor.metz.color.copy(alpha = 0f),
                        0.5f to DsColor.metz.color,
                        1.0f to DsColor.metz.color,
                    ),
                ),
        )
    }
}

/**
 * Mirror of RightSideGradient: opaque metz color from the left edge to half its width, fading to
 * transparent at its inner edge.
 */
@Composable
fun LeftSideGradient(
    scope: BoxScope,
    sideGradientWidth: Dp,
) {
    scope.apply {
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .align(alignment = Alignment.CenterStart)
                .fillMaxHeight(1f)
                .width(sideGradientWidth)
                .background(
                    brush = Brush.horizontalGradient(
                        0.0f to DsColor.metz.color,
                        0.5f to DsColor.metz.color,
                        1.0f to DsColor.metz.color.copy(alpha = 0f),
                    ),
                ),
        )
    }
}
