/*
 * Sends a request to start a subscription trial either to a payment screen or to the subscriptions
 * management flow. A subscriptionId of -1 goes straight to management. Any other id loads product
 * options and splits the options for that id into trial and regular lists. The shortest trial is
 * preferred, and when there is no trial but regular options exist, a reduced payment screen
 * flagged as trial opens instead. The Rx subscription lives in AliveRunner's disposable, and every
 * emission repeats the choice and may navigate again.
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

class BuySubscriptionTrialInteractor @Inject constructor(
    private val navigator: Navigator,
    private val aliveRunner: AliveRunner,
    private val billingRepository: BillingRepository,
    private val openSubscriptionsInteractor: OpenSubscriptionsManagementInteractor,
) {
    /**
     * A null navigationContext is replaced with SUBSCRIPTION_PAYMENT_FROM_ACTION. isCloseCurrent
     * groups closing the current screen with showing payment in one navigator transaction.
     */
    fun doBusinessLogic(subscriptionId: Int, psKey: PsKey?, isCloseCurrent: Boolean, navigationContext: NavigationContext?) {
        if (subscriptionId == -1) {
            openSubscriptionsInteractor.doBusinessLogic(isCloseCurrent)
            return
        }

        aliveRunner._aliveDisposable.add(billingRepository
            .getSubscriptionProductOptions(false, true, false)
            .doOnNext { productOption ->
                val suitableTrialOptions = productOption.purchase_options.filter {
                    it.`object_id` == subscriptionId && it.trial
                }
                // This list is used only to check whether it is empty, in the second branch.
                val suitableRegularOptions = productOption.purchase_options.filter {
                    it.`object_id` == subscriptionId && !it.trial
                }
                // Sorting by period in ascending order picks the shortest trial. For example,
                // trials with periods 30 and 7 give the 7 option. firstOrNull yields null when the
                // id has no trial options.
                val targetPurchaseOption = suitableTrialOptions.sortedBy { it.renewal_initial_period }.firstOrNull()

                if (targetPurchaseOption != null) {
                    val screenData = PaymentInitData()
                    screenData.type = PaymentInitData.Type.SUBSCRIPTION
                    screenData.navigationContext = navigationContext ?: NavigationContext.SUBSCRIPTION_PAYMENT_FROM_ACTION
                    screenData.psKey = psKey
                    screenData.subscriptionId = subscriptionId
                    // This is always true here, because only trial options were kept.
                    screenData.trial = targetPurchaseOption.trial
                    screenData.duration = targetPurchaseOption.renewal_initial_period
                    screenData.subscriptionChildIds = targetPurchaseOption.`objectChildIds`
                    screenData.desiredSubscriptionTitle = targetPurchaseOption.`object_title`
                    if (isCloseCurrent) {
                        navigator.doInOneTransaction {
                            it.closeCurrent()
                            it.showPaymentSubscription(screenData)
                        }
                    } else {
                        navigator.showPaymentSubscription(screenData)
                    }
                } else if (suitableRegularOptions.isNotEmpty()) {
                    val screenData = PaymentInitData()
                    screenData.type = PaymentInitData.Type.SUBSCRIPTION
                    screenData.navigationContext = navigationContext ?: NavigationContext.SUBSCRIPTION_PAYMENT_FROM_ACTION
                    screenData.subscriptionId = subscriptionId
                    // The flag is set to true even though no trial option matched.
                    screenData.trial = true
                    if (isCloseCurrent) {
                        navigator.doInOneTransaction {
                            it.closeCurrent()
                            it.showPaymentSubscription(screenData)
                        }
                    } else {
                        navigator.showPaymentSubscription(screenData)
                    }
                } else {
                    // The id has neither trial nor regular options, so the flow falls back to
                    // management.
                    openSubscriptionsInteractor.doBusinessLogic(isCloseCurrent)
                }
            }.subscribe(
                RxUtils.EMPTY_CONSUMER,
                RxUtils.assertOnError(),
                Functions.EMPTY_ACTION
            ))
    }
}
