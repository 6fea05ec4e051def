package ru.valvonex.client.screensimpl.broadcast.interactor.rocket

import javax.inject.Inject

import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.screen.state.BroadcastScreenState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement

/**
 * Both positions start at -1 and are never changed here.
 */
class BroadcastMaterialsRocketInteractor @Inject constructor(val mRocket: Rocket, private val mBroadcastPageInteractor: BroadcastPageInteractor) {

    internal var mFromPosition = -1
    internal var mToPosition = -1

    /**
     * An additional material was clicked: the click in its collection on the broadcast page, with
     * the broadcast's monetization, as the materials' impression reports them.
     */
    fun createAndSendAdditionalMaterialRocketEvent(
        broadcastInfo: BroadcastInfo,
        broadcastScreenState: BroadcastScreenState,
        sourceElement: RocketUIElement,
        sourceCollectionName: RocketUIElement,
    ) {
        mRocket.click(
            sourceElement,
            RocketDetailsCreator.createMonetization(broadcastInfo.paid_types),
            mBroadcastPageInteractor.page(broadcastInfo, broadcastScreenState),
            sourceCollectionName
        )
    }

    companion object
}
