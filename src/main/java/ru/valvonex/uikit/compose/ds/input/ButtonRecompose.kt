/*
 * Captures the arguments for the Button composable at construction and replays them when invoked,
 * so a caller can hold one no-argument composable object instead of repeating the full call.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsInput
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.utils.SoleaItem

internal class ButtonRecompose(
    private val common: DsInput.Narrow,
    private val style: DsInput.Style.BaseStyle,
    private val type: DsInput.Type.BaseType,
    private val iconType: DsInput.IconType.BaseIconType,
    private val isError: Boolean,
    private val isButtonEnabled: Boolean,
    private val buttonIcon: SoleaItem,
    private val touchState: MutableState<TouchState>,
    private val transitionDurationByState: (TouchState) -> Int,
    private val buttonFocusRequester: () -> DpadFocusRequester,
    private val onButtonClick: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position, so they must follow Button's parameter order; isError and
        // isButtonEnabled are both Boolean, so swapping them would still compile yet show the
        // wrong state.
        Button(
            common, style, type, iconType, isError, isButtonEnabled, buttonIcon,
            touchState, transitionDurationByState, buttonFocusRequester, onButtonClick, modifier
        )
    }
}
