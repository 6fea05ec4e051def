/*
 * A function object that replaces the watch-later item through createWatchLaterState. isSubscribed
 * becomes the checked flag, and visibility is forced on, unlike block creation, which can hide the
 * item.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.actions

import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsStateInteractor.Companion.createWatchLaterState
import ru.valvonex.models.screen.state.contentcard.ActionsBlockState

internal class UpdateWatchLaterStateLambda(
    private val interactor: ActionsStateInteractor,
    private val isSubscribed: Boolean,
) : (ActionsBlockState) -> Unit {
    override fun invoke(state: ActionsBlockState) {
        state.watchLaterState = createWatchLaterState(isSubscribed, false)
    }
}
