/*
 * Draws a knob-and-caption control that is sized, clickable and colored from generated
 * design-system size and style tables. DsKitKnobText builds the clickable outer box and lays it
 * out as a Column or a Row. KnobTextInside then places the knob and the caption inside that box.
 * The onClick and the focus requester are passed down to both the box and the knob, so clicks and
 * D-pad focus on either reach the same handler. A preview renders every size against every style.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsKnob
import ru.valvonex.dskt.generated.organism.DsKnobText
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Container size comes only from size.width and size.height, so the knob and caption must fit
 * within those bounds through their own offsets.
 */
@Composable
public fun DsKitKnobText(
    style: DsKnobText.Style.BaseStyle,
    size: DsKnobText.Size.BaseSize,
    knobStyle: DsKnob.Style.BaseStyle,
    testTag: String,
    modifier: Modifier = Modifier,
    icon: SoleaItem? = null,
    text: String = "",
    onClick: () -> Unit = {},
    focusRequester: DpadFocusRequester = rememberFocusRequester()
) {
    // Both branches apply the same size, click handling and test tag. They differ only in whether
    // the children stack vertically or horizontally.
    if (size.flowIsVertical) {
        Column(
            modifier
                .size(width = size.width, height = size.height)
                .combinedClickable(
                    onClick = onClick,
                    clickFocusRequester = focusRequester,
                )
                .testTag(testTag),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            KnobTextInside(
                style = style,
                size = size,
                knobStyle = knobStyle,
                icon = icon,
                text = text,
                onClick = onClick,
                focusRequester = focusRequester,
            )
        }
    } else {
        Row(
            modifier
                .size(width = size.width, height = size.height)
                .combinedClickable(
                    onClick = onClick,
                    clickFocusRequester = focusRequester,
                )
                .testTag(testTag),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            KnobTextInside(
                style = style,
                size = size,
                knobStyle = knobStyle,
                icon = icon,
                text = text,
                onClick = onClick,
                focusRequester = focusRequester,
            )
        }
    }
}

/**
 * Emits the knob and then the caption into the caller's Row or Column, so that order is also their
 * layout order. The offsets then shift each one from its slot.
 */
@Composable
public fun KnobTextInside(
    style: DsKnobText.Style.BaseStyle,
    size: DsKnobText.Size.BaseSize,
    knobStyle: DsKnob.Style.BaseStyle,
    icon: SoleaItem? = null,
    text: String = "",
    onClick: () -> Unit = {},
    focusRequester: DpadFocusRequester = rememberFocusRequester()
) {
    // The touch and focus state is tied to the same requester the knob uses, so focusing the knob
    // also changes the caption color.
    val touchState = rememberTouchAndFocusState { focusRequester }
    // Idle maps to 400 and every other state to 80, so the change back to idle runs slower than
    // the change into hovered, focused or touched.
    val durationSelector = { ts: TouchState ->
        when (ts) {
            TouchState.Idle -> 400
            else -> 80
        }
    }
    // Any state beyond the four listed falls back to the touched caption color.
    val captionTextColorByState = { ts: TouchState ->
        when (ts) {
            TouchState.Focused -> style.focusedCaptionTextColor
            TouchState.Hovered -> style.hoveredCaptionTextColor
            TouchState.Idle -> style.idleCaptionTextColor
            TouchState.Touched -> style.touchedCaptionTextColor
            else -> style.touchedCaptionTextColor
        }
    }
    // The returned state's value is read when the caption is built, so the caption follows the
    // animation.
    val captionColorState = touchState.animateTouchFocusColor(
        "captionTextColor",
        durationSelector,
        captionTextColorByState,
    )
    // A null knobSizeData falls back to DsKnob.Size.Pancake. The knob is a square of knobHeight,
    // and offset moves where it is drawn without changing the space it takes in the layout.
    DsKitKnob(
        style = knobStyle,
        size = size.knobSizeData ?: DsKnob.Size.Pancake,
        testTag = "",
        modifier = Modifier
            .size(size.knobHeight)
            .offset(x = size.knobOffsetLeft, y = size.knobOffsetTop),
        soleaIcon = icon,
        focusRequester = { focusRequester },
        onClick = onClick,
    )
    // A missing caption typo falls back to DsTypo.marynae. The caption is limited to one centered
    // line inside a fixed box.
    DsKitTextView(
        typo = size.captionTypo ?: DsTypo.marynae,
        color = captionColorState.value,
        testTag = "",
        modifier = Modifier
            .size(width = size.captionWidth, height = size.captionHeight)
            .offset(x = size.captionOffsetLeft, y = size.captionOffsetTop),
        text = text,
        maxLines = 1,
        textAlign = TextAlign.Center,
        softWrap = true,
    )
}

// Shows every knob text size as a row of all knob text styles.
@Composable
private fun DsKitKnobTextBlockPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Makes one row for each size, with one cell for each style. The knob style and text are
        // the same in every cell.
        for (sizePair in DsKnobText.Size.all) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                for (stylePair in DsKnobText.Style.all) {
                    DsKitKnobText(
                        style = stylePair.value,
                        size = sizePair.value,
                        knobStyle = DsKnob.Style.Telegram,
                        testTag = "",
                        modifier = Modifier.padding(8.dp),
                        text = "Telegram"
                    )
                }
            }
        }
    }
}
