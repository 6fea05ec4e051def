package ru.valvonex.client.screensimpl.broadcast.interactor.rocket

import javax.inject.Inject

import ru.valvonex.rocket.Rocket

/**
 * Holds only the injected Rocket and page interactor and declares no members.
 */
class BroadcastShareRocketInteractor @Inject constructor(val mRocket: Rocket, internal val mBroadcastPageInteractor: BroadcastPageInteractor) {}
