/*
 * Handles a change-payment-method event the same way as binding a card, but with the "change_card"
 * button, its own title and a change navigation context. The screen state must offer a change-card
 * purchase option.
 */
package ru.valvonex.client.screensimpl.screensubscription

import ru.valvonex.client.screensimpl.screensubscription.event.ChangePaymentMethodEvent
import ru.valvonex.client.screensimpl.screensubscription.interactor.SubscriptionRocketInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.initdata.ChangePaymentMethodInitData
import ru.valvonex.rocket.RocketUiFactory

internal fun SubscriptionScreenPresenter.handleChangePaymentMethodEvent(event: ChangePaymentMethodEvent) {
    val options = screenState?.productOptionsState
    // Without a change-card option, whether because the state or options are null or the option
    // itself is, the handler stops before reporting or navigating.
    if (options?.changeCardPurchaseOption == null) return
    val title = resources.getString(2131952054)
    val objectType = SubscriptionRocketInteractor.SUBSCRIPTION_OBJECT_TYPE
    rocketInteractor.mRocket.click(
            RocketUiFactory.paymentManageButton(rocketInteractor.subscriptionId, "change_card", title, objectType),
            rocketInteractor.page,
            RocketUiFactory.renewMethodInfoblock(rocketInteractor.subscriptionId, "card", "", objectType)
    )
    // isBind is not set here, so the init data keeps its default.
    navigator.showChangePaymentMethod(ChangePaymentMethodInitData().apply {
        this.navigationContext = NavigationContext.CHANGE_PAYMENT_METHOD_FROM_SUBSCRIPTION
        this.subscriptionId = screenSubscriptionId
    })
}
