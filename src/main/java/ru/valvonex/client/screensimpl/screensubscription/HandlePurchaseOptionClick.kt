/*
 * Handles the choice of a purchase option. It first reports an svod-period click whose period key
 * comes from the option's duration. It then either changes the current subscription in place or
 * opens payment. When canChangeGooglePlaySubscription holds and the duration differs from the
 * current renew period, it shows loading and runs the change flow. Otherwise it opens payment
 * setup filled from the chosen option.
 */
package ru.valvonex.client.screensimpl.screensubscription

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PurchaseOptionClickEvent
import ru.valvonex.client.screensimpl.screensubscription.interactor.SubscriptionRocketInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.rocket.RocketUiFactory

internal fun SubscriptionScreenPresenter.handlePurchaseOptionClick(event: PurchaseOptionClickEvent) {

    val purchaseOption = event.purchaseOptionState?.purchaseOption
    if (purchaseOption != null) {
        with(purchaseOption) {
            // The month count both picks the plural form and fills the format argument.
            val periodTitle = resources.getQuantityString(2131820573, renewalInitialPeriodInMonth, renewalInitialPeriodInMonth)
            // A missing screen state gives an empty options title, but the click is still
            // reported.
            val optionsTitle = screenState?.subscriptionOptionsTitle ?: ""
            // duration is in seconds
            val period = when {
                duration >= 31104000 -> "svod_period_365"
                duration >= 15552000 -> "svod_period_180"
                duration >= 7776000 -> "svod_period_90"
                else -> "svod_period_30"
            }
            val objectType = SubscriptionRocketInteractor.SUBSCRIPTION_OBJECT_TYPE
            rocketInteractor.mRocket.click(
                    RocketUiFactory.svodPeriodButton(rocketInteractor.subscriptionId, period, periodTitle, objectType),
                    rocketInteractor.page,
                    RocketUiFactory.priceSelection(rocketInteractor.subscriptionId, optionsTitle, objectType)
            )
        }
    }

    // Reporting happens before this guard, so a null state still records the click but stops
    // before changing or paying.
    val screenState = screenState ?: return
    if (purchaseOption == null) return
    //Изменение действующей подписки
    if (screenState.canChangeGooglePlaySubscription()) {
        // Choosing an option with the same duration as the current renew period does nothing
        // further: no loading, no change, no navigation.
        if (purchaseOption.duration != screenState.renewPeriodSeconds) {
            fireState(LoadingState(true, resources.getString(2131954704)))
            // The change result goes through switchMap, then a side effect in doOnNext, then
            // ChangeSubscriptionResultMapper, and the Observable is turned into a flow for
            // fireUseCase.
            fireUseCase(
                    FlowUtils.fromObservable(
                            playChangeSubscriptionInteractor.change(screenState.productId, purchaseOption)
                                    .switchMap(SwitchToChangeSubscription(this@handlePurchaseOptionClick))
                                    .doOnNext(DoOnChangeSubscription(this@handlePurchaseOptionClick))
                                    .map(ChangeSubscriptionResultMapper)
                    ),
                    LoadingState::class.java
            )
        }
    } else { //Переход на выбор способа оплаты
        // Go to payment method selection; the id, trial flag, duration, child ids and title all
        // come from the chosen option.
        navigator.showPaymentSubscription(PaymentInitData().apply {
            this.type = PaymentInitData.Type.SUBSCRIPTION
            this.navigationContext = NavigationContext.PAYMENT_SUBSCRIPTION_FROM_SUBSCRIPTION
            this.subscriptionId = purchaseOption.object_id
            this.trial = purchaseOption.trial
            this.duration = purchaseOption.duration
            this.subscriptionChildIds = purchaseOption.objectChildIds
            this.desiredSubscriptionTitle = purchaseOption.object_title
        })
    }
}
