/*
 * Holds the arguments for Placeholder and passes them on unchanged when it is invoked inside a
 * composition. The call can be prepared once and run later as a composable action.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsInput

/**
 * touchState and inputState go over as the caller's holders, not values. A new Placeholder
 * parameter must be added both here and to the call below.
 */
internal class PlaceholderRestart(
    private val common: DsInput.Narrow,
    private val style: DsInput.Style.BaseStyle,
    private val type: DsInput.Type.BaseType,
    private val iconType: DsInput.IconType.BaseIconType,
    private val isError: Boolean,
    private val touchState: MutableState<TouchState>,
    private val inputState: MutableState<InputState>,
    private val transitionDurationByState: (TouchState) -> Int,
    private val placeholder: String,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        Placeholder(
            common = common,
            style = style,
            type = type,
            iconType = iconType,
            isError = isError,
            touchState = touchState,
            inputState = inputState,
            transitionDurationByState = transitionDurationByState,
            placeholder = placeholder,
            modifier = modifier,
        )
    }
}
