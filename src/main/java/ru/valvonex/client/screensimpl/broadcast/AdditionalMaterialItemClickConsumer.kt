/*
 * Handles a click on an additional-material item. It finds the matching entry in the broadcast's
 * additional data, requests navigation for it, then sends a rocket event, reading all state from
 * the owning BroadcastScreenPresenter.
 */
package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screens.event.AdditionalMaterialItemClickEvent
import ru.valvonex.models.screen.initdata.BroadcastScreenInitData
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

internal class AdditionalMaterialItemClickConsumer(
    private val owner: BroadcastScreenPresenter
) : Consumer<AdditionalMaterialItemClickEvent> {

    override fun accept(event: AdditionalMaterialItemClickEvent) {
        // Takes the first entry whose id equals the event id. A null broadcastInfo, a null list or
        // no match yields null, and then the handler does nothing.
        val additionalInfo = (owner.mInitData as BroadcastScreenInitData).broadcastInfo?.additional_data?.firstOrNull { it.additional_data_id == event.id }

        if (additionalInfo != null) {
            owner.mNavigationInteractor.doBusinessLogic(
                BroadcastScreenPresenter.Tag.AdditionalMaterialPlayerInfo(
                    broadcastInfo = (owner.mInitData as BroadcastScreenInitData).broadcastInfo,
                    additionalDataId = additionalInfo.additional_data_id
                )
            )

            val broadcastMaterialsInteractor = owner.mBroadcastMaterialsRocketInteractor
            // Navigation has already been requested at this point, so a null screen state skips
            // only the rocket event.
            val broadcastScreenState = owner.mBroadcastScreenState ?: return
            val broadcastInfo = (owner.mInitData as BroadcastScreenInitData).broadcastInfo

            broadcastMaterialsInteractor.createAndSendAdditionalMaterialRocketEvent(
                broadcastInfo = broadcastInfo,
                broadcastScreenState = broadcastScreenState,
                sourceElement = RocketUiFactory.additionalDataPoster(additionalInfo.additional_data_id, event.position + 1, additionalInfo.title),
                sourceCollectionName = RocketUiFactory.create(UIType.additional_info),
            )
        }
    }
}
