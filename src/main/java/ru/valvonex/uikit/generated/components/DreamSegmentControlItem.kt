/*
 * Draws one selectable segment of a segment control as a Row holding an optional leading icon, a
 * caption and an optional trailing icon, with every size, colour, padding and corner radius looked
 * up in the VarSegmentControlItem tables by mode, size and style. The focusRequester lambda feeds
 * a shared touch-and-focus state. That state drives the animated fill, stroke and caption colours
 * and is handed to combinedClickable, so press and focus changes restyle the item. selectedState
 * is read by the colour providers and the leading icon.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.utils.SoleaItem

/**
 * selectedState defaults to a state remembered at this call site, so selection stays local unless
 * the caller passes a state it also holds.
 */
@Composable
public fun DreamSegmentControlItem(
    hasIcon: Boolean,
    iconName: String,
    text: String,
    hasRightIcon: Boolean,
    rightIconName: String,
    mode: VarSegmentControlItem.RoundingMode,
    size: VarSegmentControlItem.Size,
    style: VarSegmentControlItem.Style,
    align: VarSegmentControlItem.TextAlign,
    aTestTag: String,
    modifier: Modifier = Modifier,
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    selectedState: MutableState<Boolean> = remember { mutableStateOf(false) },
    enabled: Boolean = true,
    onClick: () -> Unit = { /* empty */ },
) {
    // Built from the same lambda that later yields the click requester, so focus on that requester
    // and the colour animations use one state.
    val touchAndFocusState = rememberTouchAndFocusState(
        focusRequester,
    )
    // The lambda is invoked on every recomposition, and the test tag is written onto whatever
    // requester it returns each time.
    val requester = focusRequester()
    requester.aTestTag = aTestTag
    // The state provider pairs selection with style, so the fill lookup can differ for each style
    // and selected combination.
    val rootFillColor = touchAndFocusState.animateTouchFocusColor(
        property = "fillColor",
        value = {
            VarSegmentControlItem.ROOT.fillColor
        },
        stateProvider = {
            selectedState.value to style
        },
    )
    // Uses the same selection and style pair as the fill, so the stroke and fill colours follow
    // one state.
    val rootStrokeColor = touchAndFocusState.animateTouchFocusColor(
        property = "strokeColor",
        value = {
            VarSegmentControlItem.ROOT.strokeColor
        },
        stateProvider = {
            selectedState.value to style
        },
    )
    // Layout direction reversal is fixed for this component
    val isReversed = remember { false }
    // graphicsLayer comes first, so the alpha covers the background, border and all children; a
    // disabled item draws at 0.5 opacity. The border repeats the background's corner radii so the
    // stroke follows the same outline. The clickable comes last and shares the requester and touch
    // state.
    val rootModifier = modifier.graphicsLayer {
        alpha = if (enabled) 1f else 0.5f
    }.height(VarSegmentControlItem.ROOT.height(size).value.dp).background(
        rootFillColor.value,
        RoundedCornerShape(
            topStart = VarSegmentControlItem.ROOT.roundingTopLeft(mode),
            topEnd = VarSegmentControlItem.ROOT.roundingTopRight(mode),
            bottomStart = VarSegmentControlItem.ROOT.roundingBottomLeft(mode),
            bottomEnd = VarSegmentControlItem.ROOT.roundingBottomRight(mode),
        )
    ).border(
        VarSegmentControlItem.ROOT.strokeThickness(size),
        rootStrokeColor.value,
        RoundedCornerShape(
            topStart = VarSegmentControlItem.ROOT.roundingTopLeft(mode),
            topEnd = VarSegmentControlItem.ROOT.roundingTopRight(mode),
            bottomStart = VarSegmentControlItem.ROOT.roundingBottomLeft(mode),
            bottomEnd = VarSegmentControlItem.ROOT.roundingBottomRight(mode),
        )
    ).combinedClickable(
        onClick,
        focusRequester = requester,
        enabled = enabled,
        touchState = touchAndFocusState,
    )
    // Children are top-aligned by default; each icon sets its own vertical alignment from its
    // gravityY.
    Row(
        modifier = rootModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Trailing padding is icon.offsetRight, so the gap to the caption is that offset plus the
        // caption's own padLeft.
        if (hasIcon) {
            // The icon colour set is looked up again from enabled, selection and the current touch
            // state on each recomposition, without the animation the caption uses.
            Image(
                painter = rememberSoleaPainter(
                    SoleaItem.iconOf(
                        iconName,
                        VarSegmentControlItem.icon.colorset(enabled, selectedState.value, touchAndFocusState.value),
                    ),
                    1f,
                ),
                contentDescription = "content description: SegmentControlItem-icon",
                modifier = Modifier.reversablePadding(
                    isReversed,
                    VarSegmentControlItem.ROOT.padLeft(size),
                    VarSegmentControlItem.ROOT.padTop(size),
                    VarSegmentControlItem.icon.offsetRight,
                    VarSegmentControlItem.ROOT.padBottom(size),
                ).fillMaxHeight()
                    .align(gravityYToAlignment(VarSegmentControlItem.icon.gravityY)),
            )
        }
        // The caption colour is keyed on enabled and selection, not style, unlike the root fill
        // and stroke.
        val captionTextColor = touchAndFocusState.animateTouchFocusColor(
            property = "textColor",
            value = {
                VarSegmentControlItem.caption.textColor
            },
            stateProvider = {
                enabled to selectedState.value
            },
        )
        // The test tag is derived from aTestTag; for example "seg1" yields "seg1-CaptionText".
        DsKitTextView(
            text = text,
            style = VarSegmentControlItem.caption.typo(size),
            color = captionTextColor.value,
            modifier = Modifier.reversablePadding(
                isReversed,
                VarSegmentControlItem.ROOT.padLeft(size),
                VarSegmentControlItem.ROOT.padTop(size),
                VarSegmentControlItem.ROOT.padRight(size),
                VarSegmentControlItem.ROOT.padBottom(size),
            ),
            maxLines = VarSegmentControlItem.caption.lineCount,
            testTag = "$aTestTag-CaptionText",
        )
        // The trailing icon's colour set does not depend on state. The height is applied only when
        // rightIcon.height(size) is non-null, otherwise the padding modifier passes through
        // unchanged. fillMaxWidth then lets the icon fill the width it is given after the icon and
        // caption before it.
        if (hasRightIcon) {
            Image(
                painter = rememberSoleaPainter(
                    SoleaItem.iconOf(rightIconName, VarSegmentControlItem.rightIcon.colorset),
                    1f,
                ),
                contentDescription = "content description: SegmentControlItem-rightIcon",
                modifier = Modifier.reversablePadding(
                    isReversed,
                    VarSegmentControlItem.rightIcon.offsetLeft,
                    VarSegmentControlItem.ROOT.padTop(size),
                    VarSegmentControlItem.ROOT.padRight(size),
                    VarSegmentControlItem.ROOT.padBottom(size),
                ).let { paddingModifier ->
                    VarSegmentControlItem.rightIcon.height(size)?.let { paddingModifier.height(it) }
                        ?: paddingModifier
                }.fillMaxWidth()
                    .align(gravityYToAlignment(VarSegmentControlItem.rightIcon.gravityY)),
            )
        }
    }
}
