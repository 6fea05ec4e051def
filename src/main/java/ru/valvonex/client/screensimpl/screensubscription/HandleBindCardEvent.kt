/*
 * Handles a bind-card event: it reports a payment-management click, then opens the
 * change-payment-method screen in bind mode for this subscription. Both steps run only when the
 * screen state offers a change-card purchase option.
 */
package ru.valvonex.client.screensimpl.screensubscription

import ru.valvonex.client.screensimpl.screensubscription.event.BindCardEvent
import ru.valvonex.client.screensimpl.screensubscription.interactor.SubscriptionRocketInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.initdata.ChangePaymentMethodInitData
import ru.valvonex.rocket.RocketUiFactory

internal fun SubscriptionScreenPresenter.handleBindCardEvent(event: BindCardEvent) {
    val options = screenState?.productOptionsState
    // A null screen state, null product options or a missing change-card option all end here, so
    // nothing is reported and no navigation happens.
    if (options?.changeCardPurchaseOption == null) return
    val title = resources.getString(2131954703)
    val objectType = SubscriptionRocketInteractor.SUBSCRIPTION_OBJECT_TYPE
    // The click is sent before navigating, together with a renew-method infoblock of kind "card"
    // with empty text.
    rocketInteractor.mRocket.click(
            RocketUiFactory.paymentManageButton(rocketInteractor.subscriptionId, "bind_card", title, objectType),
            rocketInteractor.page,
            RocketUiFactory.renewMethodInfoblock(rocketInteractor.subscriptionId, "card", "", objectType)
    )
    navigator.showChangePaymentMethod(
            ChangePaymentMethodInitData().apply {
                this.navigationContext = NavigationContext.BIND_PAYMENT_METHOD_FROM_SUBSCRIPTION
                this.subscriptionId = screenSubscriptionId
                // Setting isBind is what separates this flow from the change-card flow, which
                // leaves it unset.
                this.isBind = true
            }
    )
}
