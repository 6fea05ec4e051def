/*
 * Callback that replaces only the actions sub-state of a ButtonsRowBlockState, leaving its buttons
 * sub-state untouched, and writes null when given null.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons

import ru.valvonex.models.screen.state.contentcard.ActionsBlockState
import ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState

internal class ButtonsRowStateInteractorUpdateActionBlockState1(
    private val actionsBlockState: ActionsBlockState?,
) : Function1<ButtonsRowBlockState, Unit> {
    override fun invoke(updateState: ButtonsRowBlockState) {
        updateState.actionsBlockState = actionsBlockState
    }
}
