/*
 * Forwards a new episodes block state to the interactor's updateState, giving handlers one entry
 * point.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import ru.valvonex.models.screen.state.newcontentcard.episodes.NewEpisodesBlockState

internal suspend fun NewEpisodesBlockInteractor.updateEpisodesBlockState(state: NewEpisodesBlockState) {
    updateState(state)
}
