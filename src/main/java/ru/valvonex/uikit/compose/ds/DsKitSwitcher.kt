/*
 * Draws a toggle switch: a rounded box whose fill follows the checked value and touch state, with
 * a circle that slides sideways between zero and a maximum offset. Metrics come from one of two
 * DsSwitcher sets chosen by screen width, `size` supplies the outer padding, and `style` supplies
 * the colors. After each composition a side effect launches a coroutine that moves the circle to
 * the offset matching `checked`: the first run snaps, later runs animate. A preview wires the
 * switcher to local state and a touch state built from a focus requester.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsSwitcher
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.fastInSlowOut
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported

@Composable
fun DsKitSwitcher(
    checked: State<Boolean>,
    touchState: MutableState<TouchState> = remember { mutableStateOf(TouchState.Idle) },
    testTag: String = "",
    modifier: Modifier = Modifier,
    size: DsSwitcher.Size.BaseSize = DsSwitcher.Size.Mig,
    style: DsSwitcher.Style.BaseStyle = DsSwitcher.Style.Mep,
    withBackgroundColor: Boolean = true,
    screenWidth: Dp = screenWidthDp(),
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // The first run snaps the icon into place instead of animating it
    val isInit = remember { mutableStateOf(true) }

    // The cut-off is inclusive, so 600 dp selects the wide metrics and 599 dp selects the narrow
    // ones.
    val common = if (screenWidth >= 600.dp) DsSwitcher.wide else DsSwitcher.narrow

    // The move distance is converted from dp to pixels with the current density, because the
    // Animatable and the offset both work in pixels.
    val iconMaxOffset = with(density) {
        common.iconMoveDistance.toPx()
    }

    // Holds the circle's horizontal offset in pixels, starting at 0; remember keeps it, and any
    // running animation, across recompositions.
    val iconOffset = remember { Animatable(0f) }

    // `checked.value` is read inside the per-state lambda, so the box fill depends on both the
    // checked value and the touch state.
    val boxColor = touchState.animateTouchFocusColor(
        "boxColor",
        { common.boxFillTransitionDuration },
        { state -> style.boxFillColorByState(checked.value, state) },
        fastInSlowOut,
    )

    // The outer background gets a zero duration and the style's per-state fill; it is painted only
    // when `withBackgroundColor` is true.
    val backgroundColor = touchState.animateTouchFocusColor(
        "backgroundColor",
        { 0 },
        style.fillColorByState,
        fastInSlowOut,
    )

    SideEffect {
        scope.launchSafe {
            // If checked and the move distance comes to 40 px, the target is 40f; if unchecked,
            // the target is 0f.
            val targetOffset = if (checked.value) iconMaxOffset else 0f
            if (!isInit.value) {
                iconOffset.animateTo(
                    targetValue = targetOffset,
                    animationSpec = tweenIfSupported(
                        durationMillis = common.iconMoveTransitionDuration,
                        easing = fastInSlowOut,
                    )
                )
            } else {
                // Snapping on the first run makes a switch that starts checked appear already on
                // instead of sliding. `isInit` is cleared only after that snap.
                iconOffset.snapTo(targetOffset)
                isInit.value = false
            }
        }
    }

    // The order of modifiers matters. The outer background is applied before padding, so it covers
    // the padded area. The size is then fixed, `clip` rounds the corners, and the second
    // background fills only the clipped box.
    Box(
        modifier = modifier
            .background(if (withBackgroundColor) backgroundColor.value else Color.Transparent, RectangleShape)
            .padding(horizontal = size.padX, vertical = size.padY)
            .width(common.boxWidth)
            .height(common.boxHeight)
            .clip(RoundedCornerShape(common.boxRounding))
            .background(boxColor.value, RectangleShape)
            .testTag(testTag),
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(
            modifier = Modifier
                .offset { IntOffset(iconOffset.value.roundToInt(), 0) }
                .padding(
                    start = common.iconOffsetLeft,
                    top = common.iconOffsetTop,
                    end = common.iconOffsetRight,
                    bottom = common.iconOffsetBottom
                )
                .size(common.iconSize)
        ) { drawCircle(common.iconColor) }
    }
}

@Preview
@Composable
fun DsKitSwitcherPreview() {
    val state = remember { mutableStateOf(false) }
    val focusRequester = rememberFocusRequester()
    // The touch state gets a lambda that returns the remembered focus requester; the lambda is
    // recreated only when that requester changes.
    val touchState = rememberTouchAndFocusState(remember(focusRequester) { { focusRequester } })

    Box(modifier = Modifier) {
        DsKitSwitcher(
            checked = state,
            touchState = touchState,
            testTag = "",
            modifier = Modifier.wrapContentSize(),
        )
    }
}
