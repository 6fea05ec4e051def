/*
 * Shows the player's double-tap fast-seek overlay: a tinted elliptical glow, the running seek
 * amount with a direction icon, and a fixed hint line. FastSeekIndicator wraps the latest tap in a
 * State and binds the seek callback to the screen's event sink, then hands both to FastSeekPanel.
 * The panel reruns one effect per new tap value. That effect updates three remembered states
 * (direction, hit count, label) and fires one seek callback. Composition then reads those states
 * to pick which icon and label to show, while drawFastSeekZone paints the glow behind the layout.
 */
package ru.valvonex.client.screensimpl.player.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ru.valvonex.client.R
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.player.FastSeekEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.dskt.px
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun FastSeekPanel(
    screenWidth: Dp,
    fastSeekTapState: State<FastSeekTap>,
    onSeekTo: (Boolean) -> Unit,
    modifier: Modifier,
) {
    val localScreen = LocalScreen.current

    // Null or blank hides the amount and both icons; only the tap effect sets it.
    val seekValue = remember { mutableStateOf<String?>(null) }
    // Counts taps since the direction last changed or the panel reset. It starts at 0, so the
    // first tap after NONE gives 1.
    val hitsInCurrentDirection = remember { mutableIntStateOf(0) }
    val fastSeekTo = remember { mutableStateOf(FastSeekTo.NONE) }
    // Scales only the label. The callback is told just the direction and carries no amount.
    val seekStep = 10
    // Taps left of the screen center seek back, right of it seek forward;
    // repeated taps in the same direction accumulate the shown seek amount.
    LaunchedEffect(fastSeekTapState.value) {
        val screenCenter = screenWidth.px / 2f
        // A missing offset becomes -1, which is left of any non-negative center, so it is handled
        // as a backward tap.
        val tapOffsetX = fastSeekTapState.value.tapOffset?.x ?: -1f
        if (tapOffsetX < screenCenter) {
            when (fastSeekTo.value) {
                FastSeekTo.BACK, FastSeekTo.NONE -> hitsInCurrentDirection.intValue++
                else -> { hitsInCurrentDirection.intValue = 1 }
            }
            seekValue.value = "- ${hitsInCurrentDirection.intValue * seekStep}"
            // Fires once per tap, whatever the accumulated count is.
            onSeekTo(false)
            fastSeekTo.value = FastSeekTo.BACK
        } else if(tapOffsetX > screenCenter) {
            // Example: three left taps give 1, 2 and 3 hits and the label "- 30". A right tap
            // after them takes the else branch, restarts at 1 and shows "+ 10".
            when (fastSeekTo.value) {
                FastSeekTo.NONE, FastSeekTo.FORWARD -> hitsInCurrentDirection.intValue++
                else -> { hitsInCurrentDirection.intValue = 1}
            }
            seekValue.value = "+ ${hitsInCurrentDirection.intValue * seekStep}"
            onSeekTo(true)
            fastSeekTo.value = FastSeekTo.FORWARD
        } else {
            // A tap exactly on the center resets the count, label and direction, which hides the
            // amount and icons until the next side tap.
            hitsInCurrentDirection.intValue = 0
            seekValue.value = null
            fastSeekTo.value = FastSeekTo.NONE
        }
    }
    ConstraintLayout(
        modifier = modifier
            .drawWithCache {
                val centerX = size.width * 0.4f
                val centerY = size.height / 2f
                // Not a length but a height-to-centerX ratio, used as the vertical scale factor in
                // drawFastSeekZone. Example: 1000x500 px gives centerX 400, centerY 250 and a
                // factor of 500/400*1.2 = 1.5. The gradient radius is 400/2 = 200, so the glow
                // reaches 240 px sideways and 300 px up and down from its center.
                val radius = size.height / centerX * 1.2f
                // Goes from half opacity to fully transparent, so the glow fades out at its edge.
                val colors = listOf(DsColor.sofia.color.copy(alpha = 0.5f), DsColor.sofia.color.copy(alpha = 0.0f))
                onDrawBehind {
                    drawFastSeekZone(radius, centerX, centerY, centerX, colors = colors)
                }
            },
    ) {
        val (value, forwardIcon, rewindIcon, description) = createRefs()

        if (!seekValue.value.isNullOrBlank()) {
            if (fastSeekTo.value == FastSeekTo.FORWARD) {
                // The forward icon is tied to the amount's left side, and the backward icon below
                // is tied to its right side. Both are centered vertically on the amount.
                Image(
                    painter = rememberSoleaPainter(
                        soleaItem = SoleaItem(
                            soleaId = SoleaTypedItem.player_forward_20,
                            color = SoleaColors.whiteZeton
                        ),
                        1f
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .wrapContentSize()
                        .constrainAs(forwardIcon) {
                            end.linkTo(value.start, margin = 6.dp)
                            top.linkTo(value.top)
                            bottom.linkTo(value.bottom)
                        }
                        .displayCutoutPadding()
                        .testTag(localScreen.format("FastForwardIcon"))
                )
            }
            DsKitTextView(
                text = stringResource(R.string.player_ads_time, seekValue.value ?: ""),
                ds = DsTypo.clymenti,
                color = DsColor.sofia.color,
                testTagName = localScreen.format("FastSeekValue"),
                modifier = Modifier
                    .recomposeTrafficLight()
                    .constrainAs(value) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // The amount is horizontally centered, 44 dp below the top.
                        top.linkTo(parent.top, margin = 44.dp)
                        width = Dimension.wrapContent
                        height = Dimension.wrapContent
                    }
                    .displayCutoutPadding()
            )
            if (fastSeekTo.value == FastSeekTo.BACK) {
                Image(
                    painter = rememberSoleaPainter(
                        soleaItem = SoleaItem(
                            soleaId = SoleaTypedItem.player_backward_20,
                            color = SoleaColors.whiteZeton
                        ),
                        1f
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .wrapContentSize()
                        .constrainAs(rewindIcon) {
                            start.linkTo(value.end, margin = 6.dp)
                            top.linkTo(value.top)
                            bottom.linkTo(value.bottom)
                        }
                        .displayCutoutPadding()
                        .testTag(localScreen.format("RewindIcon"))
                )
            }
        }
        // The hint is shown even when no amount is.
        DsKitTextView(
            text = stringResource(R.string.seek_to_nearest_key_frames),
            ds = DsTypo.clymenti,
            color = DsColor.sofia.color,
            testTagName = localScreen.format("FastSeekBottomDesc"),
            modifier = Modifier
                .recomposeTrafficLight()
                .constrainAs(description) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Layouts 1272 dp wide and up get a 52 dp bottom margin; narrower ones get 40
                    // dp.
                    bottom.linkTo(parent.bottom, margin = when {
                        screenWidth < 1272.dp -> 40.dp
                        else -> 52.dp
                    })
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
        )
    }
}

/**
 * The player's fast-seek panel for its latest tap: each new tap seeks 10 s towards the tapped
 * half of the screen through the screen's FastSeekEvent, and the panel shows the sum.
 */
@Composable
fun FastSeekIndicator(
    fastSeekTap: FastSeekTap,
    screenWidth: Dp,
    modifier: Modifier,
) {
    val localScreen = LocalScreen.current
    // rememberUpdatedState gives the panel one State object whose value follows the latest tap.
    // The callback is remembered per screen, so it stays the same object across recompositions.
    FastSeekPanel(
        screenWidth = screenWidth,
        fastSeekTapState = rememberUpdatedState(fastSeekTap),
        onSeekTo = remember(localScreen) { { isForward -> localScreen.event(FastSeekEvent(isForward)) } },
        modifier = modifier,
    )
}

/**
 * Scales about the center by 1.2 horizontally and by radius vertically, turning the circular
 * gradient into an ellipse. The radius argument is a factor here, not a length.
 */
fun DrawScope.drawFastSeekZone(
    radius: Float,
    centerX: Float,
    centerY: Float,
    gradientDiameter: Float,
    colors: List<Color>,
) = withTransform({
    scale(1.2f, radius, Offset(centerX, centerY))
}) {
    // With no size given, the rect covers the whole draw area. Beyond the gradient radius the last
    // color, transparent here, is repeated.
    drawRect(
        brush = Brush.radialGradient(
            center = Offset(centerX, centerY),
            colors = colors,
            radius = gradientDiameter / 2
        )
    )
}
