/*
 * Carries what the input group needs for its input: the type, the shared field state, validity,
 * optional overrides and callbacks.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import ru.valvonex.dskt.generated.organism.DsInput
import ru.valvonex.uikit.compose.DpadFocusRequester

@Immutable
data class DsKitInputGroupInputParams(
    val type: DsInput.Type.BaseType,
    val textFieldState: TextFieldState,
    val validity: MutableState<Validity>,
    val settings: DsKitInputSettings = DsKitInputSettings.default,
    val progress: Float = 0f,
    val isError: State<Boolean>? = null,
    val buttonFocusRequester: (() -> DpadFocusRequester)? = null,
    val focusRequester: FocusRequester = FocusRequester(),
    val onValueChanged: (String) -> Unit = {},
    val onFocusChanged: (Boolean) -> Unit = {},
    val needFocusInput: Boolean = false,
    val needAddFocusRequester: Boolean = false,
    val customInput: Boolean = false,
    val shouldClearSpace: Boolean = false,
)
