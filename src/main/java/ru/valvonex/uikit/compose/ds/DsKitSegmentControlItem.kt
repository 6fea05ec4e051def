/*
 * Draws one selectable segment whose look animates between touch and focus states. Tokens are
 * chosen by screen width: the wide ones at 600dp and above, the narrow ones below. A
 * touch-and-focus state built from the focus requester drives five animations: fill, stroke and
 * caption colours, icon opacity, and scale. The same state goes to the clickable, so the
 * animations follow its clicks and focus. The corner shape comes from the rounding mode and is
 * used for clip, background and border alike.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsSegmentControlItem
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * One segment of [DsKitSegmentControl]: an optional icon, the caption and an optional right icon on
 * a rounded fill, coloured by the style for the selected flag and the touch state. A click reports
 * [index]. Without size or style data the segment draws nothing. The rounding mode keeps the
 * size's rounding on its own corners (Start: the start corners, End: the end corners, Both or
 * none: all) and gives the other corners its override values.
 */
@Composable
fun DsKitSegmentControlItem(
    index: Int,
    captionText: String,
    testTag: String,
    modifier: Modifier = Modifier,
    sizeData: DsSegmentControlItem.Size.BaseSize?,
    styleData: DsSegmentControlItem.Style.BaseStyle?,
    roundingMode: DsSegmentControlItem.RoundingMode.BaseRoundingMode? = null,
    hasIcon: Boolean = false,
    iconItem: SoleaItem? = null,
    hasRightIcon: Boolean = false,
    rightIconItem: SoleaItem? = null,
    focusRequester: DpadFocusRequester,
    isSelected: MutableState<Boolean>,
    isEnabled: Boolean = true,
    onClick: (index: Int) -> Unit = {},
) {
    // Returning here, before any state is remembered, leaves a segment without size data empty and
    // without touch state.
    val size = sizeData ?: return
    val style = styleData ?: return
    // Despite its name, this holds the wide tokens from 600dp up.
    val narrow = if (screenWidthDp() >= 600.dp) DsSegmentControlItem.wide else DsSegmentControlItem.narrow
    // This one state feeds every animation below and the combinedClickable, so colours, opacity
    // and scale change together.
    val touchState = rememberTouchAndFocusState { focusRequester }
    // Read once per composition and captured by the colour and opacity selectors. A change to
    // isSelected therefore recomposes the segment and retargets those animations.
    val selected = isSelected.value
    val fillColor = animateTouchFocusColor(
        state = touchState,
        label = "fillColor",
        durationSelector = narrow.transitionDurationByState,
        targetSelector = { state -> style.fillColorByState(selected, state) },
    )
    val strokeColor = animateTouchFocusColor(
        state = touchState,
        label = "strokeColor",
        durationSelector = narrow.transitionDurationByState,
        targetSelector = { state -> style.strokeColorByState(selected, state) },
    )
    val captionColor = animateTouchFocusColor(
        state = touchState,
        label = "captionTextColor",
        durationSelector = narrow.transitionDurationByState,
        targetSelector = { state -> style.captionTextColorByState(selected, state) },
    )
    // Both icons use this opacity.
    val iconOpacity = animateTouchFocusFloat(
        touchState,
        "iconOpacity",
        narrow.transitionDurationByState,
        { state -> style.iconOpacityByState(selected, state) },
    )
    // Unlike the colours and opacity, the scale target depends only on the touch state, not on
    // selection.
    val scale = animateTouchFocusFloat(
        touchState,
        "scaleRatio",
        narrow.transitionDurationByState,
        { state -> style.scaleRatioByState(state) },
    )
    val rounding = size.rounding
    // Any mode other than Start or End, null included, rounds all four corners with the size's
    // rounding.
    val shape = when (roundingMode) {
        // Start keeps the size's rounding on the start corners and takes both end corners from
        // Start's overrides.
        DsSegmentControlItem.RoundingMode.Start -> RoundedCornerShape(
            topStart = rounding,
            topEnd = DsSegmentControlItem.RoundingMode.Start.roundingTopRightOverride,
            bottomEnd = DsSegmentControlItem.RoundingMode.Start.roundingBottomRightOverride,
            bottomStart = rounding,
        )
        // End is the mirror: start corners from End's overrides, end corners from the size.
        DsSegmentControlItem.RoundingMode.End -> RoundedCornerShape(
            topStart = DsSegmentControlItem.RoundingMode.End.roundingTopLeftOverride,
            topEnd = rounding,
            bottomEnd = rounding,
            bottomStart = DsSegmentControlItem.RoundingMode.End.roundingBottomLeftOverride,
        )
        else -> RoundedCornerShape(rounding)
    }
    // Order matters here. Scale comes first, so the border and fill scale too. Clip, background
    // and border share one shape, so the fill never shows past the rounded corners.
    // combinedClickable comes before padding, so the padded area also takes clicks.
    Row(
        modifier = modifier
            .testTag(testTag)
            .scale(scale.value)
            .alpha(narrow.opacityByState(isEnabled))
            .clip(shape)
            .background(fillColor.value, shape)
            .border(size.strokeThickness, strokeColor.value, shape)
            .combinedClickable(
                onClick = { onClick(index) },
                focusRequester = focusRequester,
                isEnabled = isEnabled,
                touchAndFocusState = touchState,
            )
            .padding(start = size.padLeft, top = size.padTop, end = size.padRight, bottom = size.padBottom),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both the flag and the item are needed; either one missing hides the icon.
        if (hasIcon && iconItem != null) {
            Image(
                painter = rememberSoleaPainter(iconItem),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = size.iconOffsetRight)
                    .size(size.iconSize)
                    .alpha(iconOpacity.value),
            )
        }
        // The caption's test tag is built from the segment's, e.g. "tab" gives "tab_caption".
        DsKitTextView(
            typo = size.captionTypo,
            color = captionColor.value,
            testTag = "${testTag}_caption",
            text = captionText,
            maxLines = narrow.captionLineCount,
        )
        // size() with one value makes the right icon a square whose side is rightIconHeight. Its
        // start offset comes from the width tokens, not from the size.
        if (hasRightIcon && rightIconItem != null) {
            Image(
                painter = rememberSoleaPainter(rightIconItem),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = narrow.rightIconOffsetLeft)
                    .size(size.rightIconHeight)
                    .alpha(iconOpacity.value),
            )
        }
    }
}
