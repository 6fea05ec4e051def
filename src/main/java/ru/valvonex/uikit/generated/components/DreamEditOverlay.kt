/*
 * Renders a clickable, D-pad-focusable edit overlay: a background fill whose color animates with
 * touch and focus state, with an icon on top. The focus requester provider feeds both the
 * remembered touch state and the clickable modifier, so the same requester drives the color
 * animation and receives clicks. The size argument selects the icon and its offsets from
 * VarEditOverlay, while the fill color depends only on touch state.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import ru.valvonex.dskt.TouchState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.utils.SoleaItem

/**
 * aTestTag is written onto the focus requester on every recomposition, so the latest value always
 * wins.
 */
@Composable
fun DreamEditOverlay(
    size: VarEditOverlay.Size,
    aTestTag: String,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    val touchState = rememberTouchAndFocusState(focusRequesterProvider)
    // The provider is invoked again here, so it is expected to return the same requester that
    // rememberTouchAndFocusState received.
    val focusRequester = focusRequesterProvider()
    focusRequester.aTestTag = aTestTag
    // Both the duration and the target color are looked up per TouchState, so each transition can
    // run at its own speed.
    val rootFillColor = touchState.animateTouchFocusColor(
        "fillColor",
        { state: TouchState -> VarEditOverlay.ROOT.transitionDuration(state) },
        { state: TouchState -> VarEditOverlay.ROOT.fillColor(state) },
    )
    // Keyed on the animated State object rather than its value, and the value is read only inside
    // drawing, so color changes redraw without recomposing or rebuilding the lambda.
    val fillColorDrawBehind = remember(rootFillColor) {
        { scope: DrawScope ->
            scope.drawRoundRect(
                color = rootFillColor.value,
            )
        }
    }
    // With propagateMinConstraints false, the Box's minimum size is not forced onto the icon,
    // which sizes itself through its own fill modifiers.
    Box(
        modifier = modifier
            .drawBehind(fillColorDrawBehind)
            .combinedClickable(
                onClick = onClick,
                focusRequester = focusRequester,
                touchState = touchState,
            ),
        propagateMinConstraints = false,
    ) {
        // icon offsets are applied as padding on both sides of each axis
        Image(
            painter = rememberSoleaPainter(
                SoleaItem(VarEditOverlay.icon.iconRef(size), VarEditOverlay.icon.colorset),
                1.0f,
            ),
            contentDescription = "content description: EditOverlay-icon",
            modifier = Modifier
                .reversablePadding(
                    false,
                    t = VarEditOverlay.icon.offsetY(size),
                    b = VarEditOverlay.icon.offsetY(size),
                    l = VarEditOverlay.icon.offsetX(size),
                    r = VarEditOverlay.icon.offsetX(size),
                )
                .fillMaxHeight()
                .fillMaxWidth()
                .align(gravityToAlignment(VarEditOverlay.icon.gravityX, VarEditOverlay.icon.gravityY)),
        )
    }
}
