/*
 * Handles the share click. It requests the share action through navigation first, then sends a
 * rocket share event whose source is a share button and whose origin is the current broadcast
 * page.
 */
package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screens.event.ShareClickEvent
import ru.valvonex.models.screen.initdata.BroadcastScreenInitData
import ru.valvonex.rocket.RocketUiFactory

internal class ShareClickConsumer(
    private val owner: BroadcastScreenPresenter
) : Consumer<ShareClickEvent> {
    override fun accept(event: ShareClickEvent) {
        owner.mNavigationInteractor.doBusinessLogic(
            BroadcastScreenPresenter.Tag.BroadcastShareEvent(
                broadcastInfo = (owner.mInitData as BroadcastScreenInitData).broadcastInfo
            )
        )

        // Share navigation has already been requested, so a null screen state skips only the
        // rocket event.
        val broadcastScreenState = owner.mBroadcastScreenState ?: return
        val shareInteractor = owner.mBroadcastShareRocketInteractor
        val broadcastInfo = (owner.mInitData as BroadcastScreenInitData).broadcastInfo

        shareInteractor.sendShareRocketInfo(
            sourceElement = RocketUiFactory.otherButton("share"),
            fromElements = arrayOf(
                shareInteractor.mBroadcastPageInteractor.page(broadcastInfo, broadcastScreenState)
            )
        )
    }
}
