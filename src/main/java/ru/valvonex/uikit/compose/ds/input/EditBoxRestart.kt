/*
 * Holds every argument that EditBox takes and passes them on unchanged when it is invoked inside a
 * composition. The call can therefore be prepared once and run later as a single composable
 * action. The MutableState parameters are passed as holders, not as values read at construction,
 * so EditBox gets the caller's own touch, input, visibility and text holders.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsInput

internal class EditBoxRestart(
    private val common: DsInput.Narrow,
    private val style: DsInput.Style.BaseStyle,
    private val type: DsInput.Type.BaseType,
    private val iconType: DsInput.IconType.BaseIconType,
    private val isError: Boolean,
    private val isEnabled: Boolean,
    private val withPhoneMask: Boolean,
    private val touchState: MutableState<TouchState>,
    private val inputState: MutableState<InputState>,
    private val visibilityState: MutableState<InputVisibilityState>,
    private val input: MutableState<String>,
    private val transitionDurationByState: (TouchState) -> Int,
    private val onValueChanged: (String) -> Unit,
    private val onFocusChanged: (Boolean) -> Unit,
    private val needOpenKeyboard: Boolean,
) {

    @Composable
    operator fun invoke() {
        // Names here match EditBox one to one, so a new EditBox parameter must be added both to
        // the constructor and to this call.
        EditBox(
            common = common,
            style = style,
            type = type,
            iconType = iconType,
            isError = isError,
            isEnabled = isEnabled,
            withPhoneMask = withPhoneMask,
            touchState = touchState,
            inputState = inputState,
            visibilityState = visibilityState,
            input = input,
            transitionDurationByState = transitionDurationByState,
            onValueChanged = onValueChanged,
            onFocusChanged = onFocusChanged,
            needOpenKeyboard = needOpenKeyboard,
        )
    }
}
