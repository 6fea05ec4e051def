/*
 * Sends the flow navigation interactor a WatchContentEvent for the current index, carrying the
 * ended next video's object info.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.WatchContentEvent
import ru.valvonex.models.content.NextVideo

internal fun FlowScreenPresenter.onNextVideoEnded(video: NextVideo) {
    mFlowNavigationInteractor.doBusinessLogic(
        WatchContentEvent(mCurrentIndex).apply {
            this.video = video.objectInfo
        }
    )
}
