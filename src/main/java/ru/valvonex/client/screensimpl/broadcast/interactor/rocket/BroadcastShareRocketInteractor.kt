package ru.valvonex.client.screensimpl.broadcast.interactor.rocket

import javax.inject.Inject

import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement

/**
 * Reports the share click; the caller gives the page element through mBroadcastPageInteractor.
 */
class BroadcastShareRocketInteractor @Inject constructor(val mRocket: Rocket, internal val mBroadcastPageInteractor: BroadcastPageInteractor) {

    /** The share button was clicked: the click from the given elements (the broadcast page). */
    fun sendShareRocketInfo(sourceElement: RocketUIElement, fromElements: Array<RocketUIElement>) {
        mRocket.click(sourceElement, *fromElements)
    }
}
