/*
 * A Compose radio button draws a ring with an inner dot when checked, plus a title and optional
 * secondary text, inside a clickable, focusable rounded box. Five colors (background, ring stroke,
 * ring fill, title, subtitle) each animate through touchState.animateTouchFocusColor. Each color
 * uses its own style lookup, and all five share one duration selector. The composable only reads
 * isChecked and never writes it, so the caller's onClick must flip it, as the previews do. The
 * size parameter sets paddings and ring geometry, while the screen-width metrics set label
 * typography, label offset and check durations.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsRadiobutton
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
fun DsKitRadioButton(
    style: DsRadiobutton.Style.BaseStyle,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    size: DsRadiobutton.Size.BaseSize = DsRadiobutton.Size.Olrel,
    isChecked: MutableState<Boolean> = remember { mutableStateOf(false) },
    isViewEnabled: Boolean = true,
    isFocusEnabled: Boolean = true,
    isClickEnabled: Boolean = true,
    title: String = "",
    secondaryText: String = "",
    screenWidth: Dp = screenWidthDp(),
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
) {

    // The lambda is invoked on every recomposition and the test tag is reassigned each time. The
    // lambda itself, not its result, is passed to rememberTouchAndFocusState below.
    val requester = focusRequester()
    requester.aTestTag = testTag

    // Screens of 600dp and wider use the wide metrics
    val sizeInternal = if (screenWidth >= 600.dp) DsRadiobutton.wide else DsRadiobutton.narrow

    val touchState = rememberTouchAndFocusState(
        focusRequester = focusRequester
    )

    // Focus transitions take their durations from the style, whereas check transitions (next) take
    // them from the screen-width metrics in sizeInternal.
    val focusDurationSelector = ClickAnimation.durationSelector(
        style.focusTransitionDurationIn,
        style.focusTransitionDurationIn,
        style.focusTransitionDurationOut
    )
    val checkDurationSelector = ClickAnimation.durationSelector(
        sizeInternal.checkTransitionDurationIn,
        sizeInternal.checkTransitionDurationIn,
        sizeInternal.checkTransitionDurationOut
    )

    // This is keyed on the MutableState object rather than its value, so the lambda stays the same
    // while isChecked.value changes. The current value is read each time the selector runs: while
    // checked it uses check durations, otherwise focus durations.
    val durationSelector = remember(isChecked, checkDurationSelector, focusDurationSelector) {
        { state: TouchState ->
            if (isChecked.value) checkDurationSelector(state)
            else focusDurationSelector(state)
        }
    }

    // Each color lambda is re-created only when style, the isChecked holder or isViewEnabled
    // changes. It maps the TouchState to the style color for the current checked and enabled
    // flags, and the resulting state's value is read during layout and drawing.
    val rememberBackgroundColor = touchState.animateTouchFocusColor(
        "backgroundColor",
        durationSelector,
        remember(style, isChecked, isViewEnabled) {
            { state: TouchState ->
                style.fillColorByState(isChecked.value, isViewEnabled, state)
            }
        },
    )

    val rememberBoxStrokeColor = touchState.animateTouchFocusColor(
        "boxStrokeColor",
        durationSelector,
        remember(style, isChecked, isViewEnabled) {
            { state: TouchState ->
                style.boxStrokeColorByState(isChecked.value, isViewEnabled, state)
            }
        },
    )

    val rememberBoxColor = touchState.animateTouchFocusColor(
        "boxColor",
        durationSelector,
        remember(style, isChecked, isViewEnabled) {
            { state: TouchState ->
                style.boxFillColorByState(isChecked.value, isViewEnabled, state)
            }
        },
    )

    val rememberTitleColor = touchState.animateTouchFocusColor(
        "boxColor",
        durationSelector,
        remember(style, isChecked, isViewEnabled) {
            { state: TouchState ->
                style.labelPrimaryTextColorByState(isChecked.value, isViewEnabled, state)
            }
        },
    )

    val rememberSubtitleColor = touchState.animateTouchFocusColor(
        "boxColor",
        durationSelector,
        remember(style, isChecked, isViewEnabled) {
            { state: TouchState ->
                style.labelSecondaryTextColorByState(isChecked.value, isViewEnabled, state)
            }
        },
    )

    // isViewEnabled only changes the look here (opacity and colors), while clickability and
    // focusability come separately from isClickEnabled and isFocusEnabled. A visually disabled
    // button can therefore still receive clicks unless isClickEnabled is also false.
    Box(
        modifier = modifier
            .combinedClickable(
                focusRequester = requester,
                isClickable = isClickEnabled,
                isFocusable = isFocusEnabled,
                onClick = onClick,
                touchState = touchState,
                onLongClick = onLongClick
            )
            .alpha(if (!isViewEnabled) style.disabledGlobalOpacity else 1f)
            .background(
                color = rememberBackgroundColor.value,
                shape = RoundedCornerShape(size.rounding)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Left and right padding come from separate fields, but top and bottom share padY. Top
        // alignment keeps the ring level with the first line of a multi-line label.
        Row(
            modifier = Modifier.padding(
                start = size.padLeft,
                top = size.padY,
                end = size.padRight,
                bottom = size.padY,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The ring container has size boxSize and is shifted down by boxOffsetTop inside the
            // top-aligned Row.
            Box(modifier = Modifier
                .padding(top = size.boxOffsetTop)
                .size(size.boxSize)) {
                // The fill circle is drawn before the stroke so the outline stays visible on top
                // of it; both circles fill the whole canvas.
                Canvas(modifier = Modifier.fillMaxSize()) {
                    drawCircle(color = rememberBoxColor.value)
                    drawCircle(
                        color = rememberBoxStrokeColor.value,
                        style = Stroke(width = size.boxStrokeThickness.value)
                    )

                }
                // The dot canvas is inset by the four icon offsets and sized iconSize. It is a
                // child of the same Box, so it draws over the ring.
                Canvas(
                    modifier = Modifier
                        .padding(
                            start = size.iconOffsetLeft,
                            top = size.iconOffsetTop,
                            end = size.iconOffsetRight,
                            bottom = size.iconOffsetBottom,
                        )
                        .size(size.iconSize))
                {
                    // The dot's color is picked directly from the enabled or disabled field, not
                    // animated, so it appears or vanishes at once when isChecked flips.
                    if (isChecked.value)
                        drawCircle(
                            color =
                            if (isViewEnabled) style.enabledIconFillColor
                            else style.disabledIconFillColor
                        )
                }
            }
            // The label offset comes from the screen-width metrics, not from the size parameter.
            // For example, screenWidth 599dp uses narrow and 600dp uses wide.
            Column(
                modifier = Modifier.padding(start = sizeInternal.labelOffsetLeft),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is always laid out, even when it is empty.
                DsKitTextView(
                    sizeInternal.labelPrimaryTypo,
                    rememberTitleColor.value,
                    "",
                    Modifier,
                    text = title,
                )
                // The secondary line is skipped entirely for an empty string, so it takes up no
                // height.
                if (secondaryText.isNotEmpty()) {
                    DsKitTextView(
                        sizeInternal.labelSecondaryTypo,
                        rememberSubtitleColor.value,
                        "",
                        Modifier,
                        text = secondaryText,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun DsKitRadioButtonPreview() {
    // The preview starts checked, and its onClick toggles the caller-owned state, which shows who
    // is responsible for changing isChecked.
    val checked = remember { mutableStateOf(true) }
    DsKitRadioButton(
        style = DsRadiobutton.Style.Carmel,
        onClick = {
            checked.value = !checked.value
        },
        testTag = "",
        modifier = Modifier.width(100.dp),
        isChecked = checked,
        isViewEnabled = true,
        title = "RadioButton without secondary text",
    )
}

@Preview
@Composable
private fun DsKitRadioButtonWithSecondaryTextPreview() {
    val checked = remember { mutableStateOf(true) }
    // Same setup as above, but with secondaryText set so the second label line is shown within the
    // 100dp width.
    DsKitRadioButton(
        style = DsRadiobutton.Style.Carmel,
        onClick = {
            checked.value = !checked.value
        },
        testTag = "",
        modifier = Modifier.width(100.dp),
        isChecked = checked,
        isViewEnabled = true,
        title = "RadioButton with...",
        secondaryText = "secondary text",
    )
}
