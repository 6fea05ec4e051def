/*
 * Passes each episodes block state it receives to the block interactor's updateState, as a suspend
 * function value.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import ru.valvonex.models.screen.state.newcontentcard.episodes.NewEpisodesBlockState

private class SubscribeStateUpdateHandler(
    private val interactor: NewEpisodesBlockInteractor
) : suspend (NewEpisodesBlockState) -> Unit {
    override suspend fun invoke(state: NewEpisodesBlockState) {
        interactor.updateState(state)
    }
}
