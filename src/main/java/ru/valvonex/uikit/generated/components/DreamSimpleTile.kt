/*
 * Renders a tile as a clickable row with a rounded background and an optional left icon followed
 * by caption text. The shared touch and focus state drives both the background fill color and the
 * caption color, and the root click handler feeds that state. The root modifier chain is built in
 * order: opacity first, then minimum height, then background drawing, then click handling. Variant
 * values for sizes, offsets, colors and typography come from VarSimpleTile, keyed by size and
 * style.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.graphicsLayer
import ru.valvonex.dskt.TouchState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ReversibleRow
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.utils.SoleaItem

/**
 * [DreamSimpleTile] component
 */
@Composable
fun DreamSimpleTile(
    hasLeftIcon: Boolean,
    leftIconName: String,
    captionText: String,
    subtitleText: String,
    composition: VarSimpleTile.Composition,
    size: VarSimpleTile.Size,
    style: VarSimpleTile.Style,
    testTag: String,
    modifier: Modifier = Modifier,
    requesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    isPressed: MutableState<Boolean> = remember { mutableStateOf(false) },
    isEnabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The click handler and both color animations share this state, so one press or focus change
    // recolors the background and the caption together.
    val touchFocusState = rememberTouchAndFocusState(requesterProvider)
    // The requester is fetched again on each recomposition, and its aTestTag is set to the tile's
    // testTag before it goes to the click handler.
    val requester = requesterProvider().apply { aTestTag = testTag }

    // Compute variables modifier
    val rootFillColor = animateTouchFocusColor(
        touchFocusState,
        "fillColor",
        { VarSimpleTile.ROOT.transitionDuration(it) },
        { touchState: TouchState ->
            VarSimpleTile.ROOT.fillColor(style, touchState, isPressed.value)
        }
    )

    // Define private properties
    val rootEnabled = remember { false }

    // Opacity depends only on isEnabled and is applied as a graphics layer, so a disabled tile
    // fades as a whole, icon and caption included.
    val rootModifier = modifier.graphicsLayer { alpha = VarSimpleTile.ROOT.opacity(isEnabled) }
    // The minimum height for the given size is applied before the background is drawn, so the
    // rounded fill covers at least that height.
    val rootModifier_heightIn =
        VarSimpleTile.ROOT.heightMin(size)
            .let { rootModifier.heightIn(min = it) }
    // The animated color is read inside the draw lambda, so each animation frame only redraws. The
    // corner radius is turned from Dp into pixels and used for both axes, which gives circular
    // corners.
    val rootModifier_rootRootRoundingColor = rootModifier_heightIn.drawBehind {
        drawRoundRect(
            color = rootFillColor.value,
            cornerRadius = VarSimpleTile.ROOT.rounding(size).toPx().let { CornerRadius(it, it) }
        )
    }
    // The click handler comes last in the chain, so its touch area matches the opacity, height and
    // background layers built before it.
    val rootModifier_clickable = rootModifier_rootRootRoundingColor.combinedClickable(
        onClick = onClick,
        requester = requester,
        enabled = isEnabled,
        touchFocusState = touchFocusState
    )

    // Tree
    ReversibleRow(
        isReversed = rootEnabled,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = rootModifier_clickable
    ) {
        // This is always false, so the icon sits before the caption, and the start and end
        // paddings below are not mirrored.
        val contentIsReversed = remember { false }

        // Compute variables modifier
        val contentModifier =
            Modifier
                .reversablePadding(
                    rootEnabled,
                    VarSimpleTile.content.offsetX,
                    VarSimpleTile.content.offsetY,
                    VarSimpleTile.content.offsetX,
                    VarSimpleTile.content.offsetY
                )
                .heightIn(min = VarSimpleTile.content.heightMin(size))
                .fillMaxWidth()

        // The inner row fills the tile's width inside the symmetric offsetX and offsetY padding
        // and enforces its own size-dependent minimum height.
        ReversibleRow(
            isReversed = contentIsReversed,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = contentModifier
        ) {
            // Tree children
            if (hasLeftIcon) {
                // Compute variables modifier
                val leftIconModifier =
                    Modifier
                        .reversablePadding(contentIsReversed, end = VarSimpleTile.leftIcon.offsetRight)
                        .height(VarSimpleTile.leftIcon.height)
                        .wrapContentWidth()
                // Compute private properties
                val leftIconSolea = SoleaItem.iconOf(leftIconName)
                // The icon is drawn at a fixed height, and wrapContentWidth lets its width follow
                // the painter.
                val leftIconPainter = rememberSoleaPainter(leftIconSolea, 1f)
                // Tree
                Image(
                    painter = leftIconPainter,
                    contentDescription = "content description: SimpleTile-leftIcon",
                    modifier = leftIconModifier
                )
            }

            // Compute variables modifier
            val captionTextModifier =
                Modifier.reversablePadding(contentIsReversed, top = VarSimpleTile.caption.offsetTop(size))

            // The caption uses the root's transition duration, so its color change runs on the
            // same timing as the background fill. When lineCountMax(size) is null, maxLines falls
            // back to Int.MAX_VALUE, which places no limit on the line count.
            val captionTextColor by animateTouchFocusColor(
                touchFocusState,
                "textColor",
                { VarSimpleTile.ROOT.transitionDuration(it) },
                { touchState: TouchState ->
                    VarSimpleTile.caption.textColor(style, touchState, isPressed.value)
                }
            )

            // Tree
            DsKitTextView(
                style = VarSimpleTile.caption.typo(size),
                color = captionTextColor,
                testTag = "$testTag-CaptionText",
                modifier = captionTextModifier,
                text = captionText,
                maxLines = VarSimpleTile.caption.lineCountMax(size) ?: Int.MAX_VALUE,
                minLines = VarSimpleTile.caption.lineCountMin
            )

            // The icon slot draws nothing
            if (VarSimpleTile.icon.exists(composition)) {
            }
        }
    }
}
