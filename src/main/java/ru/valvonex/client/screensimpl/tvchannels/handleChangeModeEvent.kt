/*
 * Applies a fullscreen toggle: notifies the app state graph, stores the flag on the presenter,
 * runs the mode interactor with it, then emits a TvPlayerModeState.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.appcore.events.navigation.FullscreenEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ChangeModeClickEvent
import ru.valvonex.models.screen.state.TvPlayerModeState

internal suspend fun TvChannelScreenPresenter.handleChangeModeEvent(event: ChangeModeClickEvent) {
    appStatesGraph.notifyEvent(FullscreenEvent(event.isFullscreen))
    isFullscreen = event.isFullscreen
    modeInteractor.doBusinessLogic(isFullscreen)
    fireState(TvPlayerModeState(event.isFullscreen))
}
