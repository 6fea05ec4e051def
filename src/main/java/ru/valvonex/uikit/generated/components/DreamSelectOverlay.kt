/*
 * Draws a clickable select overlay: an outer box with an animated fill, holding an icon block
 * whose padding, size and fill come from VarSelectOverlay lookups keyed by composition, type, mode
 * and a grid picked from screen width. One touch-and-focus state, built from the requester
 * provider, drives every animated color and the icon opacity, so all layers react to the same
 * press or focus change. The same provider supplies the requester handed to combinedClickable,
 * linking D-pad focus and clicks to that state.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.TouchState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.utils.Grid
import ru.valvonex.uikit.utils.SoleaItem

@Composable
public fun DreamSelectOverlay(
    key: String,
    composition: VarSelectOverlay.Composition,
    type: VarSelectOverlay.Type,
    mode: VarSelectOverlay.Mode,
    aTestTag: String,
    modifier: Modifier = Modifier,
    requesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    screenWidth: Dp = screenWidthDp(),
    onClick: () -> Unit = {}
) {
    val state = rememberTouchAndFocusState(requesterProvider)
    val requester = requesterProvider()
    // The test tag is written onto the requester on every recomposition, so the tag follows the
    // current aTestTag argument.
    requester.aTestTag = aTestTag
    // The bound is inclusive: a 600.dp screen gets Grid.Wide, while 599.dp gets Grid.Narrow; the
    // grid affects only sizes and the icon reference.
    val typedGrid = if (screenWidth >= 600.dp) {
        Grid.Wide
    } else {
        Grid.Narrow
    }
    // Keying remember on mode and type rebuilds the touch-state-to-color lambda only when those
    // change; composition plays no part in any color.
    val rootFillColor = animateTouchFocusColor(state, "fillColor", { 0 }, remember(mode, type) { { touchState: TouchState -> VarSelectOverlay.fillColor(mode, type, touchState) } })
    Box(
        modifier
            .drawBehind {
                // The color is read inside the draw block, so animation frames redraw without
                // recomposing; with no corner radius given the rect fills the whole box square.
                drawRoundRect(color = rootFillColor.value)
            }
            .combinedClickable(onClick = onClick, focusRequester = requester, state = state),
        contentAlignment = Alignment.TopStart
    ) {
        val iconBlockFillColor = animateTouchFocusColor(state, "fillColor", { 0 }, remember(mode, type) { { touchState: TouchState -> VarSelectOverlay.iconBlock.fillColor(mode, type, touchState) } })
        // Top and bottom both use offsetY and start and end both use offsetX, so the block is
        // inset equally on opposite sides.
        Box(
            Modifier
                .reversablePadding(
                    false,
                    top = VarSelectOverlay.iconBlock.offsetY(composition),
                    bottom = VarSelectOverlay.iconBlock.offsetY(composition),
                    start = VarSelectOverlay.iconBlock.offsetX(composition),
                    end = VarSelectOverlay.iconBlock.offsetX(composition)
                )
                .height(VarSelectOverlay.iconBlock.height(typedGrid, type))
                .width(VarSelectOverlay.iconBlock.width(typedGrid, type))
                .background(color = iconBlockFillColor.value, shape = RoundedCornerShape(0)), contentAlignment = Alignment.TopStart
        ) {
            val iconTextColor = animateTouchFocusColor(state, "textColor", { 0 }, remember(mode, type) { { touchState: TouchState -> VarSelectOverlay.icon.textColor(mode, type, touchState) } })
            val iconOpacity = animateTouchFocusFloat(state, "opacity", { 0 }, remember(mode, type) { { touchState: TouchState -> VarSelectOverlay.icon.opacity(mode, type, touchState) } })
            val painter = rememberSoleaPainter(
                SoleaItem(
                    VarSelectOverlay.icon.iconRef(typedGrid, mode, type),
                    VarSelectOverlay.icon.colorset(mode, type, state.value)
                ),
                1f
            )
            Image(painter, "content description: SelectOverlay-icon", Modifier
                .reversablePadding(
                    false,
                    top = VarSelectOverlay.icon.offsetY(composition),
                    bottom = VarSelectOverlay.icon.offsetY(composition),
                    start = VarSelectOverlay.icon.offsetX(composition),
                    end = VarSelectOverlay.icon.offsetX(composition)
                )
                .height(VarSelectOverlay.icon.height(typedGrid, type))
                .width(VarSelectOverlay.icon.width(typedGrid, type))
                .graphicsLayer {
                    alpha = iconOpacity.value
                }
                .align(gravityToAlignment("center", "center")))
        }
        val captionTextColor = animateTouchFocusColor(state, "textColor", { 0 }, remember(mode, type) { { touchState: TouchState -> VarSelectOverlay.caption.textColor(mode, type, touchState) } })
        // Whether a caption is present depends only on composition, not on mode or type.
        if (VarSelectOverlay.caption.exists(composition)) {
        }
    }
}
