/*
 * Holds a Rocket and a string resource wrapper, both supplied by injection, and declares no
 * behaviour.
 */
package ru.valvonex.pages.interactor.rocket

import javax.inject.Inject
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.StringResourceWrapper

class BlocksCarouselRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    val mStringResourceWrapper: StringResourceWrapper,
)
