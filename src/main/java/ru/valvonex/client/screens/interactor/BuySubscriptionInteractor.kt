/*
 * Sends a request to buy a non-trial subscription either to a payment screen or to the
 * subscriptions management flow. A subscriptionId of -1 skips the billing lookup and goes straight
 * to management. Any other id loads product options from BillingRepository and picks a purchase
 * option by id and duration. Navigator then shows the payment screen with a PaymentInitData built
 * from that option. The Rx subscription is added to AliveRunner's disposable. The choice is
 * repeated on every emission of the options stream, so each emission can navigate again.
 */
package ru.valvonex.client.screens.interactor

import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.constants.NavigationContext
import ru.valvonex.entity.AliveRunner
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.initdata.PaymentInitData

class BuySubscriptionInteractor @Inject constructor(
    private val navigator: Navigator,
    private val aliveRunner: AliveRunner,
    private val billingRepository: BillingRepository,
    private val openSubscriptionsInteractor: OpenSubscriptionsManagementInteractor,
) {
    /**
     * A null navigationContext is replaced with SUBSCRIPTION_PAYMENT_FROM_ACTION in both payment
     * branches. isCloseCurrent decides whether the current screen is closed in the same navigator
     * transaction as the payment screen is shown.
     */
    fun doBusinessLogic(subscriptionId: Int, duration: Int, psKey: PsKey?, navigationContext: NavigationContext?, isCloseCurrent: Boolean) {
        if (subscriptionId == -1) {
            openSubscriptionsInteractor.doBusinessLogic(isCloseCurrent)
            return
        }

        // Errors go to RxUtils.assertOnError, and the completion action does nothing.
        aliveRunner._aliveDisposable.add(billingRepository
            .getSubscriptionProductOptions(false, true, false)
            .doOnNext { productOption ->
                val suitableOptions = productOption.purchase_options
                    .filter { it.`object_id` == subscriptionId && !it.trial }
                // Duration 0 stands for "any period" only when exactly one option matches. For
                // example, with periods 1 and 12 and duration 0, the find below runs and gets null
                // unless some option has period 0.
                val targetPurchaseOption = if (duration == 0 && suitableOptions.size == 1) {
                    suitableOptions.first()
                } else {
                    // Returns the first option whose renewal period equals duration, or null.
                    suitableOptions.find { it.renewal_initial_period == duration }
                }
                if (targetPurchaseOption != null) {
                    val screenData = PaymentInitData()
                    screenData.type = PaymentInitData.Type.SUBSCRIPTION
                    screenData.navigationContext = navigationContext ?: NavigationContext.SUBSCRIPTION_PAYMENT_FROM_ACTION
                    screenData.psKey = psKey
                    screenData.subscriptionId = subscriptionId
                    screenData.duration = targetPurchaseOption.renewal_initial_period
                    screenData.trial = targetPurchaseOption.trial
                    screenData.subscriptionChildIds = targetPurchaseOption.`objectChildIds`
                    screenData.desiredSubscriptionTitle = targetPurchaseOption.`object_title`
                    // Closing the current screen and showing payment are grouped in one
                    // doInOneTransaction call rather than issued as two separate navigator calls.
                    if (isCloseCurrent) {
                        navigator.doInOneTransaction {
                            it.closeCurrent()
                            it.showPaymentSubscription(screenData)
                        }
                    } else {
                        navigator.showPaymentSubscription(screenData)
                    }
                } else if (suitableOptions.isNotEmpty()) {
                    val screenData = PaymentInitData()
                    screenData.type = PaymentInitData.Type.SUBSCRIPTION
                    screenData.navigationContext = navigationContext ?: NavigationContext.SUBSCRIPTION_PAYMENT_FROM_ACTION
                    screenData.subscriptionId = subscriptionId
                    if (isCloseCurrent) {
                        navigator.doInOneTransaction {
                            it.closeCurrent()
                            it.showPaymentSubscription(screenData)
                        }
                    } else {
                        navigator.showPaymentSubscription(screenData)
                    }
                } else {
                    // No non-trial option exists for this id, so the flow falls back to
                    // management, the same as for -1.
                    openSubscriptionsInteractor.doBusinessLogic(isCloseCurrent)
                }
            }.subscribe(
                RxUtils.EMPTY_CONSUMER,
                RxUtils.assertOnError(),
                Functions.EMPTY_ACTION
            ))
    }
}
