/*
 * Handles a share click on the current flow item. It logs a rocket click for share-to-messenger,
 * then passes the same event on to flow navigation logic.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.screens.event.ShareClickEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun FlowScreenPresenter.onShareClickEvent(
    event: ShareClickEvent,
) {
    // An out-of-range current index gives null here, so both the content id and the compilation id
    // fall back to -1.
    val flowItem = mFlowInteractor.mContents.getOrNull(mCurrentIndex)

    val rocketInteractor = mRocketInteractor
    rocketInteractor.mRocket.click(
        RocketUiFactory.shareToMessenger(
            flowItem?.content_info?.id ?: -1,
            flowItem?.content_info?.compilation?.id ?: -1,
        ),
        RocketDetailsCreator.createForFlow(rocketInteractor.mMarkId, rocketInteractor.mWatchId),
        rocketInteractor.getPage(),
        rocketInteractor.playerSection,
    )
    mFlowNavigationInteractor.doBusinessLogic(event)
}
