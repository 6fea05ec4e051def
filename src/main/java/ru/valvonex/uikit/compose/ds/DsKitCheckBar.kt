/*
 * Draws a check bar: a box whose fill colour animates with touch and focus, holding a checkbox and
 * a progress bar laid over it. Layout data is picked by screen width. The fill animation uses
 * check-transition durations while checked and focus-transition durations otherwise. The bar's
 * fraction is the caller's valueProgress plus an animated augment that follows the checked state.
 * The checkbox gets the same isChecked, focus requester and touchState, so checking or focusing it
 * also drives the bar's colour, augment and style.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsCheckBar
import ru.valvonex.dskt.generated.organism.DsProgressBar
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateFloat
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.compose.toOffsetWithGravity

/**
 * isChecked and touchState default to state remembered here, so passing them in lets the caller
 * read or set the checked and touch state from outside.
 */
@Composable
public fun DsKitCheckBar(
    caption: String,
    valueProgress: Float,
    testTag: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    sizeIn : DsCheckBar.Size.BaseSize = DsCheckBar.Size.all.values.first(),
    isChecked: MutableState<Boolean> = remember { mutableStateOf(false) },
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    touchState: MutableState<TouchState> = rememberTouchAndFocusState { focusRequesterProvider() },
) {
    // wide layout from 600dp of screen width
    val narrow = if (screenWidthDp() >= 600.dp) DsCheckBar.wide else DsCheckBar.narrow

    // focus transitions and check transitions have their own durations
    val commonFillAnimationSelector = ClickAnimation.durationSelector(
        narrow.focusTransitionDurationIn,
        narrow.focusTransitionDurationIn,
        narrow.focusTransitionDurationOut
    )
    // Same three-duration pattern as the fill selector, but with the check-transition in and out
    // durations.
    val commonCheckedAnimationSelector = ClickAnimation.durationSelector(
        narrow.checkTransitionDurationIn,
        narrow.checkTransitionDurationIn,
        narrow.checkTransitionDurationOut
    )

    // isChecked is read each time the selector runs, so the durations switch as soon as the
    // checked state changes.
    val fillAnimationSelector =
        { it: TouchState -> if (isChecked.value) commonCheckedAnimationSelector(it) else commonFillAnimationSelector(it) }

    // The Boolean it gets picks the duration: true gives the value-bar length's In duration, false
    // its Out duration.
    val longAnimationSelector: (Boolean) -> Int = { isForward ->
        if (isForward) narrow.progressBarValueBarLengthTransitionDurationIn
        else narrow.progressBarValueBarLengthTransitionDurationOut
    }

    // The design data gives a percentage for each checked state, so it is divided to get a
    // fraction, e.g. 20 becomes 0.2.
    val valueAugment: (Boolean) -> Float = { checked ->
        val valueAugmentPct = narrow.progressBarValueAugmentPercentageByState(checked)
        valueAugmentPct / 100f
    }

    val fillColor =
        animateTouchFocusColor(touchState, "fillColor", fillAnimationSelector, {
            // The target colour depends on both the checked state and the current touch state
            // passed in as it.
            narrow.fillColorByState(isChecked.value, it)
        })
    // Animates the augment between its unchecked and checked fractions whenever isChecked changes.
    val progressBarAugment = animateFloat(isChecked, longAnimationSelector, valueAugment)

    // Both children are placed from the top-start corner, so their positions come only from the
    // size offsets and the gravity data.
    Box(
        modifier
            .height(sizeIn.height)
            .background(fillColor.value, RectangleShape)
            .testTag(testTag),
        contentAlignment = Alignment.TopStart
    ) {
        // Its test tag is derived from the bar's tag so tests can find the checkbox inside a given
        // bar.
        DsKitCheckBox(
            onClick = onClick,
            testTag = "${testTag}CheckBox",

            modifier = Modifier
                .size(width = sizeIn.checkboxWidth, height = sizeIn.checkboxHeight)
                .offset(
                    x = sizeIn.checkboxOffsetX.toOffsetWithGravity(narrow.checkboxGravityX),
                    y = sizeIn.checkboxOffsetY.toOffsetWithGravity(narrow.checkboxGravityY),
                ),
            style = narrow.checkboxStyleData,
            size = narrow.checkboxSizingData,
            mode = narrow.checkboxModeData,
            comment = caption,
            isChecked = isChecked,
            focusRequesterProvider = focusRequesterProvider,
            touchState = touchState,
        )

        // Worked example: valueProgress 0.5 with an augment of 0.1 gives 0.6. The sum is not
        // clamped here.
        val progressBarFraction = progressBarAugment.value + valueProgress
        // If sizeIn has no progress bar size, the first entry of DsProgressBar sizes is used. The
        // style is read straight from the current checked and touch state.
        DsKitProgressBar(
            progressBarFraction,
            "${testTag}ProgressBar",
            modifier = Modifier
                .padding(start = sizeIn.progressBarOffsetLeft, end = sizeIn.progressBarOffsetRight)
                .height(sizeIn.progressBarHeight)
                .offset(
                    y = sizeIn.progressBarOffsetY.toOffsetWithGravity(narrow.progressBarGravityY)
                ),
            null,
            progressBarRoundingEnabled = narrow.progressBarRoundingEnabled,
            direction = narrow.progressBarDirectionData,
            size = (sizeIn.progressBarSizeData) ?: DsProgressBar.Size.all.values.first(),
            style = narrow.progressBarStyleDataByState(isChecked.value, touchState.value),
        )
    }
}
