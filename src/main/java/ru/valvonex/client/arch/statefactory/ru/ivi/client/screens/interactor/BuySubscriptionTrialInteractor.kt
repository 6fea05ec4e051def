/*
 * Routes a request to activate a subscription trial. An id of -1 goes straight to subscription
 * management; otherwise the subscription's product options are fetched, the trial options for that
 * id are kept, and the one with the shortest initial renewal period fills the payment screen's
 * data. With no trial options, control falls back to subscription management. The request's
 * disposable is added to the AliveRunner's container.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.initdata.PaymentInitData

class BuySubscriptionTrialInteractor @Inject constructor(
    val navigator: Navigator,
    val aliveRunner: AliveRunner,
    val billingRepository: BillingRepository,
    val openSubscriptionsManagementInteractor: OpenSubscriptionsManagementInteractor
) {
    /**
     * isCloseCurrent matters only on the management paths, while the payment path always closes
     * the player fragment inside one navigator transaction.
     */
    fun doBusinessLogic(subscriptionId: Int, psKey: PsKey?, isCloseCurrent: Boolean) {
        // переходим в админку
        if (subscriptionId == -1) {
            openSubscriptionsManagementInteractor.doBusinessLogic(isCloseCurrent)
        } else {
            val aliveRunnerDisposable = billingRepository.getSubscriptionProductOptions(false, true, true)
                .doOnNext { response: ProductOptions ->
                    // Находим trial-опции
                    val trialOptions = response.purchase_options.filterTo(mutableListOf<PurchaseOption>()) {
                        it.object_id == subscriptionId && it.trial
                    }

                    if (trialOptions.isNotEmpty()) {
                        // sortBy is stable and ascending, so index 0 holds the shortest initial
                        // period. For example, trial options with periods 14 and 7 yield the 7
                        // option, and ties keep response order.
                        trialOptions.sortBy { it.renewal_initial_period }

                        val paymentInitData = PaymentInitData().apply {
                            type = PaymentInitData.Type.SUBSCRIPTION
                            this.subscriptionId = subscriptionId
                            trial = true
                            this.psKey = psKey
                            navigationContext = NavigationContext.TRIAL_ACTIVATION_FROM_ACTION
                            duration = trialOptions[0].duration
                            subscriptionChildIds = trialOptions[0].objectChildIds
                            desiredSubscriptionTitle = trialOptions[0].object_title
                        }

                        navigator.doInOneTransaction {
                            it.closePlayerFragment()
                            it.showPaymentSubscription(paymentInitData)
                        }
                    }
                    else { // trialOptions.isEmpty()
                        openSubscriptionsManagementInteractor.doBusinessLogic(isCloseCurrent)
                    }
                }
                // здесь мы обрабатываем все ошибки
                .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError(), Functions.EMPTY_ACTION)

            aliveRunner.mAliveDisposable.add(aliveRunnerDisposable)
        }
    }
}
