/*
 * Reports a section impression for the additional materials block when its visible item range
 * changes. The range last reported is kept on the presenter's materials rocket interactor, which
 * the invisible consumer resets to -1. On a new range, one poster element is built per visible
 * item from the broadcast's additional data. These are sent to the rocket with the broadcast's
 * monetization details and page info, and then the new range is stored.
 */
package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.broadcast.events.AdditionalMaterialsItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastPageInteractor
import ru.valvonex.models.screen.initdata.BroadcastScreenInitData
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

class AdditionalMaterialsVisibleConsumer(private val presenter: BroadcastScreenPresenter) : Consumer<AdditionalMaterialsItemsVisibleScreenEvent> {
    override fun accept(event: AdditionalMaterialsItemsVisibleScreenEvent) {
        // Without screen state nothing is reported, and the stored range is left as it was.
        val state = presenter.mBroadcastScreenState ?: return
        val rocketInteractor = presenter.mBroadcastMaterialsRocketInteractor
        val broadcastInfo = (presenter.mInitData as BroadcastScreenInitData).broadcastInfo

        val fromPosition = event.fromPosition
        val toPosition = event.toPosition
        val wasFromPosition = rocketInteractor.mFromPosition
        val wasToPosition = rocketInteractor.mToPosition

        // A repeated event for the same range sends nothing: 2..4 after 2..4 is skipped, while
        // 2..5 after 2..4 is sent.
        if (wasFromPosition != fromPosition || wasToPosition != toPosition) {
            val rocketUIElement = RocketUiFactory.create(UIType.additional_info)
            // The positions are those of the shown list, which leaves out VOD broadcast entries.
            val additionalDataInfoArray = broadcastInfo.additional_data.filter { it.data_type != "sport_vod_broadcast" }

            val rocketUIElements = arrayOfNulls<RocketUIElement>(toPosition - fromPosition + 1)
            for (position in 0..<toPosition - fromPosition + 1) {
                val additionalDataInfo = additionalDataInfoArray[position + fromPosition]
                // Reported positions are 1-based, so with fromPosition 3 the first poster gets
                // position 4.
                rocketUIElements[position] = RocketUiFactory.additionalDataPoster(additionalDataInfo.additional_data_id, position + fromPosition + 1,
                        additionalDataInfo.title)
            }
            val monetizationDetails = RocketDetailsCreator.createMonetization(broadcastInfo.paid_types)
            rocketInteractor.mRocket.sectionImpression(rocketUIElement, rocketUIElements, monetizationDetails, BroadcastPageInteractor().page(broadcastInfo, state))
        }

        rocketInteractor.mFromPosition = fromPosition
        rocketInteractor.mToPosition = toPosition
    }
}
