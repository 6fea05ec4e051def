package ru.valvonex.client.appcore.tipguide.interactor

import javax.inject.Inject
import ru.valvonex.rocket.Rocket

/**
 * Gives tip guide code the injected Rocket instance.
 */
class TipGuideRocketInteractor @Inject constructor(
        @JvmField val mRocket: Rocket
)
