/*
 * Injectable wrapper that only exposes its Rocket and declares no methods.
 */
package ru.valvonex.billing.interactors

import javax.inject.Inject

import ru.valvonex.rocket.Rocket

class BillingRocketInteractor @Inject constructor(@JvmField val mRocket: Rocket) {

}
