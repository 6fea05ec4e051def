/*
 * Callback that replaces only the buttons sub-state of a ButtonsRowBlockState, leaving its actions
 * sub-state untouched, and writes null when given null.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons

import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState

internal class ButtonsRowStateInteractorUpdateButtonsBlockState1(
    private val buttonsBlockState: ButtonsBlockState?,
) : Function1<ButtonsRowBlockState, Unit> {
    override fun invoke(updateState: ButtonsRowBlockState) {
        updateState.buttonsBlockState = buttonsBlockState
    }
}
