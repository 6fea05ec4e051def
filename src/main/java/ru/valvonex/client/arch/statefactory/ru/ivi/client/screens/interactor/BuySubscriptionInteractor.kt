/*
 * Routes a request to buy a subscription. A subscription id of -1 goes straight to subscription
 * management; otherwise the subscription's product options are fetched, and the non-trial options
 * for that id are matched against the requested renewal period. A match opens the payment screen
 * filled from that option; several non-matching options open it with only the id; a single
 * non-matching option hands off to OpenSubscriptionInteractor; none falls back to management. The
 * fetch runs asynchronously, and its disposable is added to the AliveRunner's container.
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

class BuySubscriptionInteractor @Inject constructor(
    val navigator: Navigator,
    val aliveRunner: AliveRunner,
    val billingRepository: BillingRepository,
    val openSubscriptionsManagementInteractor: OpenSubscriptionsManagementInteractor,
    val openSubscriptionInteractor: OpenSubscriptionInteractor
) {
    /**
     * isCloseCurrent reaches only the delegated interactors; the payment-screen paths instead
     * close the player fragment and show payment inside one navigator transaction.
     */
    fun doBusinessLogic(subscriptionId: Int, renewPeriod: Int, psKey: PsKey?, isCloseCurrent: Boolean) {
        // переходим в админку
        if (subscriptionId == -1) {
            openSubscriptionsManagementInteractor.doBusinessLogic(isCloseCurrent)
        } else {
            // All decision work runs in doOnNext, and the subscribe call below only starts the
            // request and supplies the error handler, so each emitted ProductOptions response
            // triggers one navigation.
            val aliveDisposable = billingRepository.getSubscriptionProductOptions(false, true, true)
                .doOnNext { response: ProductOptions ->
                    // все продуктовые варианты подписки
                    val subscriptionProductOptions = response.purchase_options.filterTo(mutableListOf<PurchaseOption>()) { subscriptionOption ->
                        // фильтруем пробную хуйню и подписку, по которой пришел запрос
                        subscriptionOption.object_id == subscriptionId && !subscriptionOption.trial
                    }

                    // Example: non-trial options for id 5 have renewal periods 30 and 90, so
                    // renewPeriod 90 picks the 90 option and renewPeriod 180 finds nothing. If
                    // several options share the period, find returns the first in response order.
                    val targetSubscriptionProductOption = subscriptionProductOptions.find { it.renewal_initial_period == renewPeriod }

                    if (targetSubscriptionProductOption != null) {
                        // если подходящий продуктовый вариант нашелся - переходим на страницу покупки
                        val paymentInitData = PaymentInitData().apply {
                            type = PaymentInitData.Type.SUBSCRIPTION
                            navigationContext = NavigationContext.SUBSCRIPTION_PAYMENT_FROM_ACTION
                            this.psKey = psKey
                            this.subscriptionId = subscriptionId
                            // trial is always false here because the filter above excluded trial
                            // options.
                            trial = targetSubscriptionProductOption.trial
                            duration = targetSubscriptionProductOption.duration
                            subscriptionChildIds = targetSubscriptionProductOption.objectChildIds
                            desiredSubscriptionTitle = targetSubscriptionProductOption.object_title
                        }

                        navigator.doInOneTransaction {
                            it.closePlayerFragment()
                            it.showPaymentSubscription(paymentInitData)
                        }
                    } else if (subscriptionProductOptions.isNotEmpty()) {
                        // Without a matching option, the payment data carries only the type, the
                        // context and the subscription id, leaving psKey, duration, child ids and
                        // title unset.
                        val paymentInitData = PaymentInitData().apply {
                            type = PaymentInitData.Type.SUBSCRIPTION
                            navigationContext = NavigationContext.SUBSCRIPTION_PAYMENT_FROM_ACTION
                            this.subscriptionId = subscriptionId
                        }

                        // Continuing the example, periods 30 and 90 with renewPeriod 180 give a
                        // size of 2 and open payment. A lone 30 option instead goes to
                        // OpenSubscriptionInteractor with isCloseCurrent.
                        if ((subscriptionProductOptions.size > 1)) {
                            // если варианты продажи есть, но среди них нет подходящего
                            // - переходим на страницу покупки
                            navigator.doInOneTransaction {
                                it.closePlayerFragment()
                                it.showPaymentSubscription(paymentInitData)
                            }
                        } else {
                            openSubscriptionInteractor.doBusinessLogic(subscriptionId, isCloseCurrent)
                        }
                    } else {
                        // если не удалось получить варианты продажи
                        // - переходим в админку
                        openSubscriptionsManagementInteractor.doBusinessLogic(isCloseCurrent)
                    }
                }
                // здесь мы обрабатываем все ошибки
                .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError(), Functions.EMPTY_ACTION)

            // Keeping the disposable in the AliveRunner's container ties the running request to
            // that container rather than leaving it unreferenced.
            aliveRunner.mAliveDisposable.add(aliveDisposable)
        }
    }
}
