package ru.valvonex.client.screensimpl.broadcast.interactor.rocket

import javax.inject.Inject

import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.screen.state.BroadcastScreenState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/**
 * Both positions start at -1 and are never changed here.
 */
class ElseBroadcastsRocketInteractor @Inject constructor(val mRocket: Rocket, private val mBroadcastPageInteractor: BroadcastPageInteractor) {

    internal var mFromPosition = -1
    internal var mToPosition = -1

    /**
     * Another broadcast was clicked: the click in the "else" collection named sourceCollectionName
     * on the current broadcast's page, with its monetization, as the collection's impression
     * reports them.
     */
    fun createAndSendBroadcastClickRocketEvent(
        broadcastInfo: BroadcastInfo,
        broadcastScreenState: BroadcastScreenState,
        sourceElement: RocketUIElement,
        sourceCollectionName: String?,
    ) {
        mRocket.click(
            sourceElement,
            RocketDetailsCreator.createMonetization(broadcastInfo.paid_types),
            mBroadcastPageInteractor.page(broadcastInfo, broadcastScreenState),
            RocketUiFactory.broadcastCollection(sourceCollectionName)
        )
    }

    companion object
}
