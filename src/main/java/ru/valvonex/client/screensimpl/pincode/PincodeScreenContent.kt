/*
 * Renders the pincode screen body in a full-size box, choosing one of two input layouts or a
 * remember block from the screen state. The class keeps no state of its own: every holder comes in
 * through the constructor and is passed unchanged to the PincodeComposeScreen composables.
 */
package ru.valvonex.client.screensimpl.pincode

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

import ru.valvonex.client.screensimpl.pincode.states.PinCodeTimerState
import ru.valvonex.client.screensimpl.pincode.states.PincodeScreenState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.isTabletMode

/**
 * focusRequester arrives as a factory lambda rather than an instance, and keyboardController may
 * be null; both go as they are to the input blocks.
 */
internal class PincodeScreenContent(
    private val state: PincodeScreenState,
    private val screen: PincodeComposeScreen,
    private val focusRequester: () -> DpadFocusRequester,
    private val codeInput: MutableState<String>,
    private val isError: MutableState<Boolean>,
    private val isDisabled: MutableState<Boolean>,
    private val keyboardController: SoftwareKeyboardController?,
    private val isInformerError: MutableState<Boolean>,
    private val timerState: State<PinCodeTimerState>,
) {

    /**
     * Operator invoke lets callers draw the content as content(values). Only the top padding from
     * values is used, and only by the input branches.
     */
    @Composable
    operator fun invoke(values: PaddingValues) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxSize()
        ) {
            // When input is hidden, the remember block fills the box and is the only branch that
            // receives timerState.
            if (state.isInputVisible) {
                // The isNewUi variant is always centred with no horizontal padding, whatever the
                // tablet mode.
                if (state.isNewUi) {
                    screen.InputPinCodeBlockAbTest(
                        state,
                        focusRequester,
                        codeInput,
                        isError,
                        isDisabled,
                        keyboardController,
                        isInformerError,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .align(Alignment.Center)
                            .padding(top = values.calculateTopPadding())
                    )
                } else {
                    // In tablet mode the block is centred with 164 dp side padding; otherwise it
                    // sits vertically centred at the start edge with 16 dp.
                    screen.InputPinCodeBlock(
                        state,
                        focusRequester,
                        codeInput,
                        isError,
                        isDisabled,
                        keyboardController,
                        isInformerError,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .align(if (isTabletMode()) Alignment.Center else Alignment.CenterStart)
                            .padding(horizontal = if (isTabletMode()) 164.dp else 16.dp)
                            .padding(top = values.calculateTopPadding())
                    )
                }

            } else {
                screen.RememberPinCodeBlock(
                    state,
                    timerState,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxSize()
                )
            }
        }
    }
}
