/*
 * Reports an impression of the swipe-to-next scroll hint to rocket. It builds a flow player item,
 * sends no UI elements, and attaches flow details and the current page.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.screensimpl.flow.event.ScrollHintAnimationEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun FlowScreenPresenter.onScrollHintAnimationEvent(
    event: ScrollHintAnimationEvent,
) {
    val rocketInteractor = mRocketInteractor
    // The item gets -1 as its first argument, the current content and compilation ids, and the
    // fixed strings general_informer and flow_swipe_next.
    rocketInteractor.mRocket.sectionImpression(
        RocketUiFactory.createFlowPlayerItem(
            -1,
            rocketInteractor.mContentId,
            rocketInteractor.mCompilationId,
            "general_informer",
            "flow_swipe_next",
            null,
        ),
        emptyArray<RocketUIElement>(),
        RocketDetailsCreator.createForFlow(rocketInteractor.mMarkId, rocketInteractor.mWatchId),
        rocketInteractor.getPage(),
    )
}
