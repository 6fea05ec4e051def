/*
 * Lays out a text input and a trailing control button in one clipped box, picking the wide design
 * element at 600dp of screen width and the narrow one below it. When the button is shown, the
 * input gives up the button's width plus the gap and animates to its new width while the button
 * fades in or out at the end edge. The input's text mirrors the params' TextFieldState, and edits
 * go back to that state before the caller's callback runs.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.group.DsInputGroup
import ru.valvonex.dskt.generated.organism.DsControlButton
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.ds.DsKitControlButton

@Composable
fun DsKitInputGroup(
    inputParams: DsKitInputGroupInputParams,
    buttonParams: DsKitInputGroupButtonParams,
    testTag: String,
    modifier: Modifier,
    customControlButtonStyle: DsControlButton.Style.BaseStyle? = null,
    customControlButtonSize: DsControlButton.Size.BaseSize? = null,
) {
    val element = if (screenWidthDp() >= 600.dp) {
        DsInputGroup.wide
    } else {
        DsInputGroup.narrow
    }
    // An explicit visibility flag wins; without one, the button shows only when a button state is
    // given.
    val isButtonVisible = buttonParams.isButtonVisible?.value ?: (buttonParams.state != null)
    // A null state counts as enabled, since null is not UNABLE.
    val isButtonEnabled = buttonParams.state?.value != DsInputControlButtonState.UNABLE
    // Space reserved for the button: a 48dp button plus the gap, e.g. gapX of 8dp reserves 56dp.
    val buttonWithGapSize = element.gapX + 48.dp
    // Clipping hides the input overshooting its width while animating
    BoxWithConstraints(modifier.graphicsLayer { clip = true }, propagateMinConstraints = false) {
        val fullWidth = maxWidth
        // E.g. a 360dp box with 56dp reserved gives the input 304dp, or the full 360dp when the
        // button is hidden.
        val inputWidth = if (isButtonVisible) fullWidth - buttonWithGapSize else fullWidth
        // The easing's 1.2 control point overshoots the target before settling, which is why the
        // box clips.
        val animatedInputWidth by animateDpAsState(
            inputWidth,
            animationSpec = tweenIfSupported<Dp>(
                400,
                easing = CubicBezierEasing(0f, 0f, 0.4f, 1.2f)
            ),
            label = "animatedInputWidth"
        )

        // The input edits a copy of the field's text and writes each change back to the field;
        // it shows the error colours while the params' error flag or validity says so.
        val input = remember(inputParams.textFieldState) {
            // Keyed on the field state, so a new TextFieldState starts a fresh copy of its text.
            mutableStateOf(inputParams.textFieldState.text.toString())
        }
        // Resyncs the copy when the field's text changed elsewhere; comparing first avoids a
        // needless state write.
        inputParams.textFieldState.text.toString().let { if (input.value != it) input.value = it }
        val isError = remember { mutableStateOf(false) }
        // Recomputed on every recomposition; an explicit error flag takes precedence over the
        // validity value.
        isError.value = inputParams.isError?.value ?: (inputParams.validity.value == Validity.Invalid)
        // zIndex 1 draws the input above the button where they overlap during the width animation.
        DsKitInput(
            params = DsKitInputParams(
                style = element.inputStyleData,
                type = inputParams.type,
                iconType = element.inputIconTypeData,
            ),
            input = input,
            testTag = "${testTag}_input",
            modifier = Modifier.recomposeTrafficLight().width(animatedInputWidth).zIndex(1f),
            settings = inputParams.settings,
            progress = inputParams.progress,
            isError = isError,
            buttonFocusRequester = inputParams.buttonFocusRequester ?: rememberFocusRequesterLambda(),
            onValueChanged = { text ->
                inputParams.textFieldState.setTextAndPlaceCursorAtEnd(text)
                inputParams.onValueChanged(text)
            },
            onFocusChanged = inputParams.onFocusChanged,
            needOpenKeyboard = inputParams.needFocusInput,
        )
        AnimatedVisibilityIfSupported(
            isButtonVisible,
            modifier = Modifier.recomposeTrafficLight().align(Alignment.CenterEnd),
            enter = fadeIn(buttonFadeAnimationSpec),
            exit = fadeOut(buttonFadeAnimationSpec)
        ) {
            // Custom style and size override the element's defaults, and soleaItem is preferred
            // over icon.
            DsKitControlButton(
                styleIn = customControlButtonStyle ?: element.buttonStyleData,
                sizeIn = customControlButtonSize ?: element.buttonSizeData,
                title = buttonParams.title,
                soleaItem = buttonParams.soleaItem ?: buttonParams.icon,
                onClick = { if (isButtonEnabled) buttonParams.onClick() },
                testTag = "${testTag}_button",
                modifier = Modifier.recomposeTrafficLight(),
            )
        }
    }
}

/**
 * Shared 200ms ease-in spec, so the enter and exit fades of the button take the same time.
 */
private val buttonFadeAnimationSpec =
    tweenIfSupported<Float>(durationMillis = 200, easing = EaseIn)
