/*
 * Groups the loader, subscription and SuperVpk controllers with two constants, so the zero traffic
 * handlers share one injected dependency.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import javax.inject.Inject

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.appcore.entity.LoaderController

class ZeroTrafficInteractor @Inject constructor(
    val loaderController: LoaderController,
    val subscriptionController: SubscriptionController,
    val superVpkController: SuperVpkController,
) {
    companion object {
        const val SUPER_VPK_NAME = "zero_traffic_profile_button"
        /**
         * The id looked up among active subscriptions to fill in the SuperVpk parameters.
         */
        const val ZERO_TRAFFIC_SVOD_ID = 181
    }
}
