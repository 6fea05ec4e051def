/*
 * Handles a click on an entry in the other-broadcasts list. It looks up the clicked broadcast by
 * position, sends a rocket click event for it, and passes it to the navigation interactor.
 */
package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.broadcast.events.ElseBroadcastClickEvent
import ru.valvonex.client.utils.BroadcastUtils
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.screen.initdata.BroadcastScreenInitData
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.Optional
import ru.valvonex.utils.CollectionUtils

internal class ElseBroadcastClickConsumer(
    private val owner: BroadcastScreenPresenter
) : Consumer<ElseBroadcastClickEvent> {
    override fun accept(event: ElseBroadcastClickEvent) {
        // Reads the item at event.position from the else-broadcasts interactor's contents. When
        // the value unwrapped from the Optional is null, the handler returns and nothing is sent
        // or navigated.
        val broadcastInfo = Optional.of(
            CollectionUtils.get(event.position, owner.mElseBroadcastsInteractor.mContents)
        ).mValue as BroadcastInfo? ?: return
        val broadcastScreenState = owner.mBroadcastScreenState
        val elseBroadcastState = owner.mBroadcastElseState

        // Navigation happens even when the rocket event cannot be sent
        if (broadcastScreenState != null && elseBroadcastState != null) {
            // The event carries the current screen's broadcast, while the source element describes
            // the clicked one. Its position is one-based, so index 2 is sent as 3.
            owner.mElseBroadcastsRocketInteractor.createAndSendBroadcastClickRocketEvent(
                broadcastInfo = (owner.mInitData as BroadcastScreenInitData).broadcastInfo,
                broadcastScreenState = broadcastScreenState,
                sourceElement = RocketUiFactory.broadcastThumb(
                    broadcastInfo.id,
                    event.position + 1,
                    broadcastInfo.name,
                    BroadcastUtils.getBroadcastUiId(broadcastInfo, true)
                ),
                sourceCollectionName = elseBroadcastState.title,
            )
        }

        owner.mNavigationInteractor.doBusinessLogic(broadcastInfo)
    }
}
