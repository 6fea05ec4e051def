package ru.valvonex.client.screensimpl.broadcast.interactor.rocket

import javax.inject.Inject

import ru.valvonex.rocket.Rocket

/**
 * Both positions start at -1 and are never changed here.
 */
class ElseBroadcastsRocketInteractor @Inject constructor(val mRocket: Rocket, private val mBroadcastPageInteractor: BroadcastPageInteractor) {

    internal var mFromPosition = -1
    internal var mToPosition = -1

    companion object
}
