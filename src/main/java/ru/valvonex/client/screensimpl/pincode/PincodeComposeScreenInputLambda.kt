/*
 * A composable lambda that renders the screen's PIN input block. It calls InputPinCodeBlock for
 * classId 0 and InputPinCodeBlockAbTest for any other id, passing both the same captured state,
 * focus, error, input, keyboard and modifier values. The composer and change flags trail the
 * declared parameters, following the composable calling convention. The file-wide suppression of
 * visibility errors is what permits calling updateChangedFlags from the runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.pincode

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import ru.valvonex.client.screensimpl.pincode.states.PincodeScreenState
import ru.valvonex.uikit.compose.DpadFocusRequester

private class PincodeComposeScreenInputLambda(
    private val screen: PincodeComposeScreen,
    private val state: PincodeScreenState,
    private val childFocus: () -> DpadFocusRequester,
    private val isInformerError: MutableState<Boolean>,
    private val isError: MutableState<Boolean>,
    private val codeInput: MutableState<String>,
    private val keyboardController: SoftwareKeyboardController?,
    private val expectedToReturn: MutableState<Boolean>,
    private val modifier: Modifier,
    private val classId: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposition always uses fixed changed flags; the passed value is ignored
        val changedFlags = updateChangedFlags(385)
        // Both branches pass identical arguments in the same order, so classId only decides which
        // block renders. A change to either block's parameter list must be mirrored in its call
        // here.
        when (classId) {
            0 -> screen.InputPinCodeBlock(
                state,
                childFocus,
                isInformerError,
                isError,
                codeInput,
                keyboardController,
                expectedToReturn,
                modifier,
                composer,
                changedFlags
            )

            else -> screen.InputPinCodeBlockAbTest(
                state,
                childFocus,
                isInformerError,
                isError,
                codeInput,
                keyboardController,
                expectedToReturn,
                modifier,
                composer,
                changedFlags
            )
        }
    }
}
