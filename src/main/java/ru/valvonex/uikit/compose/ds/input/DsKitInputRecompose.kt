/*
 * Stores the arguments of a DsKitInput call and replays them, by position and in the same order,
 * when invoked as a composable.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class DsKitInputRecompose(
    private val params: DsKitInputParams,
    private val input: MutableState<String>,
    private val testTag: String,
    private val modifier: Modifier,
    private val settings: DsKitInputSettings,
    private val progress: Float,
    private val isError: MutableState<Boolean>,
    private val buttonFocusRequester: () -> DpadFocusRequester,
    private val onValueChanged: (String) -> Unit,
    private val onFocusChanged: (Boolean) -> Unit,
    private val needOpenKeyboard: Boolean,
) {
    @Composable
    operator fun invoke() {
        // progress is a plain Float fixed at construction, so a new progress value needs a new
        // instance, while input and isError are state objects passed as they are.
        DsKitInput(
            params,
            input,
            testTag,
            modifier,
            settings,
            progress,
            isError,
            buttonFocusRequester,
            onValueChanged,
            onFocusChanged,
            needOpenKeyboard
        )
    }
}
