/*
 * Handles closing the start informer. It first saves a flag in user settings, then reports a
 * rocket cancel for the general popup of the current content.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.CloseStartInformerEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun FlowScreenPresenter.onCloseStartInformerEvent(
    event: CloseStartInformerEvent,
) {
    mUserSettings.saveWasFlowFirstStarted()
    val rocketInteractor = mRocketInteractor
    // Flow details carry the mark and watch ids, so the cancel can be matched with other flow
    // events on the same page.
    rocketInteractor.mRocket.cancel(
        RocketUiFactory.generalPopup(rocketInteractor.mContentId),
        RocketDetailsCreator.createForFlow(rocketInteractor.mMarkId, rocketInteractor.mWatchId),
        rocketInteractor.getPage(),
    )
}
