/*
 * Handles turning auto-renewal back on: it reports an "enable_autorenew" subscription-management
 * click with the subscription infoblock, then either asks for a pincode or renews directly.
 */
package ru.valvonex.client.screensimpl.screensubscription

import ru.valvonex.client.screensimpl.screensubscription.event.EnableAutoRenewalEvent
import ru.valvonex.client.screensimpl.screensubscription.interactor.SubscriptionRocketInteractor
import ru.valvonex.constants.PincodeType
import ru.valvonex.models.screen.initdata.SubscriptionInitData
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.rocket.RocketUiFactory

internal fun SubscriptionScreenPresenter.handleEnableAutoRenewal(event: EnableAutoRenewalEvent) {
    val title = resources.getString(2131954740)
    val objectType = SubscriptionRocketInteractor.SUBSCRIPTION_OBJECT_TYPE
    rocketInteractor.mRocket.click(
            RocketUiFactory.subscriptionManageButton(rocketInteractor.subscriptionId, "enable_autorenew", title, objectType),
            rocketInteractor.page,
            rocketInteractor.subscriptionInfoblock()
    )
    // When the navigator asks for a pincode, renewal is not started here; the pincode screen gets
    // the subscription id and the ENABLE_SUBSCRIPTION type instead.
    if (navigator.needShowPincode()) {
        navigator.showPincodeScreen(SubscriptionInitData(this.screenSubscriptionId, PincodeType.ENABLE_SUBSCRIPTION))
    } else {
        // With no pincode needed, renewSubscription runs at once through fireUseCase, typed to
        // LoadingState.
        fireUseCase(renewSubscription(), LoadingState::class.java)
    }
}
