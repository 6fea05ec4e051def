/*
 * Renders a small arrow button: a clickable, D-pad-focusable Box whose width comes from the
 * variant, with an optional icon. The icon's image and horizontal gravity follow the direction,
 * and its opacity animates with the touch and focus state. Sizes, offsets, gravities, opacities
 * and icon references are all read from VarXArrowButtonSmall. One state object from
 * rememberTouchAndFocusState drives both click handling and the opacity animation, so they stay in
 * sync.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview

import ru.valvonex.dskt.TouchState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DreamXArrowButtonSmall(
    direction: VarXArrowButtonSmall.Direction,
    variant: VarXArrowButtonSmall.Variant,
    gradientMode: VarXArrowButtonSmall.GradientMode,
    testTag: String,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    // Built from the same provider that combinedClickable uses below, so presses and focus changes
    // it tracks match the ones that trigger onClick and the icon fade.
    val touchState = rememberTouchAndFocusState(focusRequesterProvider)
    // The test tag is written onto the requester returned by the provider on every recomposition,
    // so a changed testTag takes effect on the next one.
    val focusRequester = focusRequesterProvider().apply { aTestTag = testTag }
    // Only the width is fixed here; no height is set, so the height comes from the caller's
    // modifier or from the icon's size.
    Box(
        modifier = modifier
            .width(VarXArrowButtonSmall.ROOT.width(variant))
            .combinedClickable(
                touchState = touchState,
                focusRequester = focusRequester,
                onClick = onClick,
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // remember(variant) keeps the state-to-opacity mapper stable between recompositions and
        // rebuilds it only when the variant changes, so the animation is not handed a new lambda
        // each time.
        val iconOpacity = animateTouchFocusFloat(
            touchState,
            "opacity",
            { 0 },
            remember(variant) {
                { state: TouchState -> VarXArrowButtonSmall.icon.opacity(variant, state) }
            }
        )
        // When the icon is absent, the Box still renders and stays clickable, but it is empty.
        if (VarXArrowButtonSmall.icon.exists) {
            // Horizontal gravity depends on the arrow direction, while vertical gravity is the
            // same for every direction.
            val alignment = gravityToAlignment(
                VarXArrowButtonSmall.icon.gravityX(direction),
                VarXArrowButtonSmall.icon.gravityY
            )
            val item = SoleaItem(
                VarXArrowButtonSmall.icon.iconRef(direction),
                VarXArrowButtonSmall.icon.colorset
            )
            val painter = rememberSoleaPainter(item, 1f)
            // The same offsetX is passed as start and end padding, so the inset is symmetric.
            // Alpha is read inside graphicsLayer, so opacity changes are applied in the layer
            // phase instead of recomposing the Image.
            Image(
                modifier = Modifier
                    .reversablePadding(
                        start = VarXArrowButtonSmall.icon.offsetX(variant),
                        end = VarXArrowButtonSmall.icon.offsetX(
                            variant
                        ),
                        isRtl = false
                    )
                    .height(VarXArrowButtonSmall.icon.height)
                    .width(VarXArrowButtonSmall.icon.width)
                    .graphicsLayer { alpha = iconOpacity.value }
                    .align(alignment),
                painter = painter,
                contentDescription = "content description: XArrowButtonSmall-icon"
            )
        }
    }
}

/**
 * The four previews cover both directions crossed with both gradientMode values, all using the
 * vitig variant.
 */
@Preview
@Composable
private fun DreamXArrowButtonSmallPreview0() {
    DreamXArrowButtonSmall(
        direction = VarXArrowButtonSmall.Direction.left,
        variant = VarXArrowButtonSmall.Variant.vitig,
        gradientMode = VarXArrowButtonSmall.GradientMode.withGradient,
        testTag = "testTag"
    )
}

@Preview
@Composable
private fun DreamXArrowButtonSmallPreview1() {
    DreamXArrowButtonSmall(
        direction = VarXArrowButtonSmall.Direction.right,
        variant = VarXArrowButtonSmall.Variant.vitig,
        gradientMode = VarXArrowButtonSmall.GradientMode.withGradient,
        testTag = "testTag"
    )
}

@Preview
@Composable
private fun DreamXArrowButtonSmallPreview2() {
    DreamXArrowButtonSmall(
        direction = VarXArrowButtonSmall.Direction.left,
        variant = VarXArrowButtonSmall.Variant.vitig,
        gradientMode = VarXArrowButtonSmall.GradientMode.noGradient,
        testTag = "testTag"
    )
}

@Preview
@Composable
private fun DreamXArrowButtonSmallPreview3() {
    DreamXArrowButtonSmall(
        direction = VarXArrowButtonSmall.Direction.right,
        variant = VarXArrowButtonSmall.Variant.vitig,
        gradientMode = VarXArrowButtonSmall.GradientMode.noGradient,
        testTag = "testTag"
    )
}
