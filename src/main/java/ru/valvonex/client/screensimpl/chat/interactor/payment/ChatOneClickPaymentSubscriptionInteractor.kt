/*
 * Sets up a one-click subscription purchase from loaded product options and the current chat
 * scenario. If the scenario's subscription is not among the offered options, it opens subscription
 * management and returns an empty Observable. Otherwise it picks a trial or duration-matched
 * option and writes that option's data into the shared scenario. With a last successful payment
 * option it pays directly, flagged as one click, and without one it falls back to setup.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.OpenSubscriptionsManagementInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor
import ru.valvonex.models.billing.ProductOptions

@BasePresenterScope
class ChatOneClickPaymentSubscriptionInteractor @Inject constructor(
    private val contextDataInteractor: ChatContextDataInteractor,
    private val setupPaymentSubscriptionInteractor: ChatSetupPaymentSubscriptionInteractor,
    private val paymentSubscriptionInteractor: ChatPaymentSubscriptionInteractor,
    private val subscriptionController: SubscriptionController,
    private val openSubscriptionsManagementInteractor: OpenSubscriptionsManagementInteractor

) {

    fun doBusinessLogic(productOptions: ProductOptions): Observable<*> {
        val currentScenario = contextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription
        // The requested subscription is not offered: let the user manage existing subscriptions instead
        if (productOptions.purchase_options.none { it.object_id == currentScenario.subscriptionId }) {
            openSubscriptionsManagementInteractor.doBusinessLogic(true)
            return Observable.empty<Unit>()
        }
        val subscriptionPurchaseOptions = productOptions.getSubscriptionPurchaseOptions(currentScenario.subscriptionId)
        // A trial takes the first trial option of any duration. Otherwise the duration must match
        // exactly, for example a scenario duration of 3 selects the first non-trial option whose
        // duration is 3. A null option list gives a null option.
        val purchaseOption = if (currentScenario.isTrial) {
            subscriptionPurchaseOptions?.firstOrNull { it.trial }
        } else {
            subscriptionPurchaseOptions?.firstOrNull { it.duration == currentScenario.duration && !it.trial }
        }
        if (purchaseOption == null) {
            // With no matching option, setup starts without one.
            return setupPaymentSubscriptionInteractor.doBusinessLogic(null)
        }
        // The scenario is updated before any payment call, so the payment and setup interactors
        // read the chosen option's data from it.
        currentScenario.setupByPurchaseOption(purchaseOption, subscriptionController)
        currentScenario.desiredSubscriptionTitle = purchaseOption.object_title
        currentScenario.subscriptionChildIds = purchaseOption.objectChildIds
        val paymentOption = BillingUtils.getLastSuccessfulPaymentOption(purchaseOption)
        if (paymentOption != null) {
            currentScenario.currentPaymentOption = paymentOption
            // This puts a "one_click" flag into the chosen payment option's own purchase_params
            // map before paying with it. The option is also saved on the scenario.
            paymentOption.purchase_params.put("one_click", "true")
            return paymentSubscriptionInteractor.doBusinessLogic(purchaseOption, paymentOption)
        }
        // With no previous successful payment method, the user goes through setup with the chosen
        // option instead of paying directly.
        return setupPaymentSubscriptionInteractor.doBusinessLogic(purchaseOption)
    }
}
