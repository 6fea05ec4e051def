/*
 * Draws a clickable, focusable arrow button. Its height, paddings, icons, colors and opacity all
 * come from VarArrowButton lookups, chosen by variation, collapse status and the current
 * touch-and-focus state. A single state object from rememberTouchAndFocusState feeds both
 * combinedClickable and every animated value, so pressing or focusing the button restyles all of
 * its parts together. The outer row holds a body row first: an optional extra icon, then the
 * caption, then the arrow icon. An optional stripe box follows the body row. The test tag is
 * written onto the focus requester, and the caption text gets its tag from the same string.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.graphicsLayer

import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ReversableRow
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.utils.SoleaItem

/**
 * By default, focusRequester is a remembered lambda that the body calls once per composition to
 * get the requester it then tags and passes on.
 */
@Composable
fun DreamArrowButton(
    caption: String,
    variation: VarArrowButton.Variation,
    status: VarArrowButton.CollapseStatus,
    aTestTag: String,
    modifier: Modifier = Modifier,
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The state is built from the lambda, not from the requester it returns, and is read by every
    // animation and colorset below.
    val state = rememberTouchAndFocusState(focusRequester)
    val focusReq = focusRequester()
    // This assignment runs on every recomposition, so the requester always carries the latest
    // aTestTag.
    focusReq.aTestTag = aTestTag
    // Remembered as false and never changed, so the outer row always lays out from start to end.
    val reversed = remember {
        false
    }

    // The outer row takes its height from ROOT.height(variation), and the click and focus handling
    // covers both the body and the stripe.
    ReversableRow(
        reverseLayout = reversed,
        modifier = modifier
            .height(VarArrowButton.ROOT.height(variation))
            .combinedClickable(
                onClick = onClick, enabled = enabled,
                interactionState = state, focusRequester = focusReq
            )
        ,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The opacity is read inside the graphicsLayer block, so a change in opacity is applied
        // when the layer is drawn rather than by recomposing the body row.
        val bodyOpacity = state.animateTouchFocusFloat(
            "opacity",
            { touchState -> DreamArrowButtonBodyOpacity1(touchState) as Int },
            { touchState -> VarArrowButton.body.opacity(status, variation, touchState) }
        )
        // Recalculated only when variation changes. The same flag also swaps left and right in
        // each child's reversablePadding.
        val bodyReversed = remember(variation) { VarArrowButton.body.flowReverse(variation) }
        ReversableRow(
            reverseLayout = bodyReversed,
            modifier = Modifier
            .graphicsLayer { alpha = bodyOpacity.value }
            .fillMaxHeight(1F)
            .fillMaxWidth(1F),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The extra icon's colorset reads state.value directly, so it switches color at once
            // instead of animating.
            if (VarArrowButton.extraIcon.exists(variation)) {
                Image(
                    painter = rememberSoleaPainter(
                        SoleaItem(
                            VarArrowButton.extraIcon.iconRef(variation),
                            VarArrowButton.extraIcon.colorset(variation, state.value)
                        ), 1F),
                    contentDescription = "content description: ArrowButton-extraIcon",
                    modifier = Modifier
                        .reversablePadding(
                            reversed = bodyReversed,
                            left = VarArrowButton.extraIcon.offsetX(variation),
                            top = VarArrowButton.body.padY(variation),
                            right = VarArrowButton.extraIcon.offsetX(variation),
                            bottom = VarArrowButton.body.padY(variation))
                        .fillMaxHeight(1F)
                        .wrapContentWidth()
                        .align(gravityYToAlignment(VarArrowButton.extraIcon.gravityY))
                )
            }
            // The caption color animates between touch states and is handed to DsKitTextView as a
            // plain value on each recomposition.
            val captionTextColor = state.animateTouchFocusColor(
                "textColor",
                { touchState -> DreamArrowButtonCaptionTextColor1(touchState) as Int },
                { touchState -> VarArrowButton.caption.textColor(variation, touchState) }
            )
            // Only vertical padding is set here, so the caption sits flush against its neighbors
            // horizontally.
            DsKitTextView(
                VarArrowButton.caption.typo(variation),
                captionTextColor.value,
                "${aTestTag}-CaptionText",
                Modifier
                    .reversablePadding(
                        reversed = bodyReversed,
                        top = VarArrowButton.body.padY(variation),
                        bottom = VarArrowButton.body.padY(variation))
                    .align(gravityYToAlignment(VarArrowButton.caption.gravityY)),
                text = caption,
                lineCount = VarArrowButton.caption.lineCount
            )
            // The arrow icon is always drawn, and only its iconRef depends on status. Its width is
            // fixed, while its height depends on variation.
            Image(
                painter = rememberSoleaPainter(
                    SoleaItem(
                        VarArrowButton.arrowIcon.iconRef(status, variation),
                        VarArrowButton.arrowIcon.colorset(variation, state.value)
                    ), 1F),
                contentDescription = "content description: ArrowButton-arrowIcon",
                modifier = Modifier
                    .reversablePadding(
                        reversed = bodyReversed,
                        left = VarArrowButton.arrowIcon.offsetX(variation),
                        top = VarArrowButton.body.padY(variation),
                        right = VarArrowButton.arrowIcon.offsetX(variation),
                        bottom = VarArrowButton.body.padY(variation))
                    .height(VarArrowButton.arrowIcon.height(variation))
                    .width(VarArrowButton.arrowIcon.width)
                    .align(gravityYToAlignment(VarArrowButton.arrowIcon.gravityY))
            )
        }
        // This animation is created before the exists check, so it is called on every composition
        // whatever the variation.
        val stripeFillColor = state.animateTouchFocusColor(
            "fillColor",
            { touchState -> DreamArrowButtonStripeFillColor1(touchState) as Int },
            { touchState -> VarArrowButton.stripe.fillColor(variation, touchState) }
        )
        if (VarArrowButton.stripe.exists(variation)) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .drawBehind {
                        // Reading the color inside drawBehind fills the box's bounds with the
                        // latest animated color each time it draws.
                        drawRect(color = stripeFillColor.value)
                    },
                contentAlignment = Alignment.TopStart
            ) {
            }
        }
    }
}
