/*
 * Only holds the injected Rocket as mRocket; it has no methods.
 */
package ru.valvonex.client.appcore.interactor

import javax.inject.Inject
import ru.valvonex.rocket.Rocket

class ConfirmEmailRocketInteractor @Inject constructor(
    val mRocket: Rocket
)
