/*
 * Reports a section impression for the else broadcasts list when its visible range changes. It
 * takes the broadcasts in that range from the else broadcasts interactor and compares the range
 * with the one stored on the else rocket interactor. On a change, it builds one thumb element per
 * broadcast under a collection named by the else state's title. These are sent with the current
 * broadcast's monetization and page info, and then the new range is saved.
 */
package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.broadcast.events.ElseItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastPageInteractor
import ru.valvonex.client.utils.BroadcastUtils
import ru.valvonex.models.screen.initdata.BroadcastScreenInitData
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class ElseItemsVisibleConsumer(private val presenter: BroadcastScreenPresenter) : Consumer<ElseItemsVisibleScreenEvent> {
    override fun accept(event: ElseItemsVisibleScreenEvent) {
        val state = presenter.mBroadcastScreenState ?: return
        val elseState = presenter.mBroadcastElseState ?: return
        // A null range drops the event and leaves the stored range unchanged.
        val broadcasts = presenter.mElseBroadcastsInteractor.getRange(event.fromPosition, event.toPosition) ?: return
        val rocketInteractor = presenter.mElseBroadcastsRocketInteractor
        val broadcastInfo = (presenter.mInitData as BroadcastScreenInitData).broadcastInfo

        val fromPosition = event.fromPosition
        val toPosition = event.toPosition
        val wasFromPosition = rocketInteractor.mFromPosition
        val wasToPosition = rocketInteractor.mToPosition

        if (wasFromPosition != fromPosition || wasToPosition != toPosition) {
            val uiElement = RocketUiFactory.broadcastCollection(elseState.title)
            val rocketUIElements = arrayOfNulls<RocketUIElement>(toPosition - fromPosition + 1)
            for (position in 0..<toPosition - fromPosition + 1) {
                // The list holds only the requested range, so it is indexed from 0. This local
                // shadows the screen's broadcastInfo inside the loop only, so monetization and
                // page still use the screen's broadcast.
                val broadcastInfo = broadcasts[position]
                rocketUIElements[position] = RocketUiFactory.broadcastThumb(broadcastInfo.id, position + fromPosition + 1, broadcastInfo.name,
                        BroadcastUtils.getBroadcastUiId(broadcastInfo, true))
            }
            val monetizationDetails = RocketDetailsCreator.createMonetization(broadcastInfo.paid_types)
            rocketInteractor.mRocket.sectionImpression(uiElement, rocketUIElements, monetizationDetails, BroadcastPageInteractor().page(broadcastInfo, state))
        }

        rocketInteractor.mFromPosition = fromPosition
        rocketInteractor.mToPosition = toPosition
    }
}
