/*
 * Callback that fills a ButtonsRowBlockState with captured buttons and actions sub-states.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons

import ru.valvonex.models.screen.state.contentcard.ActionsBlockState
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState

/**
 * Either captured value may be null and is written as given, overwriting what the state held.
 */
internal class ButtonsRowStateInteractorCreateBlockState1(
    private val buttonsBlockState: ButtonsBlockState?,
    private val actionsBlockState: ActionsBlockState?,
) : Function1<ButtonsRowBlockState, Unit> {
    /**
     * Mutates the passed state in place and returns Unit.
     */
    override fun invoke(createBlockState: ButtonsRowBlockState) {
        createBlockState.buttonsBlockState = buttonsBlockState
        createBlockState.actionsBlockState = actionsBlockState
    }
}
