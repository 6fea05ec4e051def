/*
 * Pays with a saved default payment option and routes the outcome by PurchaseResult.isSuccess
 * alone, with no check on the specific status. Successful results go to
 * chatPaymentResultInteractor.provideResult. Every failed result is handed to a check-error
 * provider along with a callback. That callback builds CHECK_ERROR_WITHOUT_CHOICE parameters,
 * records impressions through the rocket payment interactors, and only then requests the
 * state-machine transition. The two methods build identical parameters and differ only in which
 * provider and which existing-option impression they call.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import ru.valvonex.client.R

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.SberPayController
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatPaymentResultInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Parameters
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.tools.StringResourceWrapper

class ChatPaymentBySavedSbpInteractor @Inject constructor(
    private val billingRepository: BillingRepository,
    private val chatPaymentResultInteractor: ChatPaymentResultInteractor,
    private val repository: ChatStateMachineRepository,
    private val sberPayController: SberPayController,
    private val rocketPaymentSubscriptionInteractor: RocketPaymentSubscriptionInteractor,
    private val rocketPaymentContentInteractor: RocketPaymentContentInteractor,
    private val strings: StringResourceWrapper,
) {

    fun paySubscription(rocketPurchaseOption: PurchaseOption, defaultPaymentOption: PaymentOption): Observable<*> {
        return billingRepository.doPurchase(defaultPaymentOption).flatMap {
            // Any non-success result takes the check-error path, including statuses such as an
            // amount exceed.
            if (it.isSuccess) {
                chatPaymentResultInteractor.provideResult(it, rocketPurchaseOption)
            }  else {
                // The callback runs only if and when the check-error provider invokes it.
                chatPaymentResultInteractor.provideSubscriptionCheckError(rocketPurchaseOption, defaultPaymentOption){
                    // Parameters are built first, so isSberInstalled and the account reflect the
                    // moment the callback runs.
                    val parameters = Parameters(
                        event = Event.CHECK_ERROR_WITHOUT_CHOICE,
                        state = State.PAYMENT_SUBSCRIPTION_CHECK_ERROR_FROM_SAVED_SBP,
                        payload = PaymentErrorPayload(
                            rocketPurchaseOption,
                            sberPayController.isSberInstalled,
                            defaultPaymentOption.payment_system_account
                        )
                    )

                    // The title is resolved from string resources on each callback run.
                    rocketPaymentSubscriptionInteractor.checkErrorSectionImpression(
                        rocketPurchaseOption, defaultPaymentOption, strings.getString(R.string.rocket_payment_title)
                    )
                    rocketPaymentSubscriptionInteractor.paymentExistingSbpImpression(rocketPurchaseOption)

                    // The transition is requested last, after both impressions have been recorded.
                    repository.request(parameters)
                }
            }
        }
    }

    /**
     * Unlike the subscription variant, this method takes no content or title, and its payload
     * holds only the purchase option, the installed flag and the account.
     */
    fun payContent(rocketPurchaseOption: PurchaseOption, defaultPaymentOption: PaymentOption): Observable<*> {
        return billingRepository.doPurchase(defaultPaymentOption).flatMap {
            if (it.isSuccess) {
                chatPaymentResultInteractor.provideResult(it, rocketPurchaseOption)
            }  else {
                // The content-specific check-error provider decides whether this callback runs.
                chatPaymentResultInteractor.provideContentCheckError(rocketPurchaseOption, defaultPaymentOption){
                    val parameters = Parameters(
                        event = Event.CHECK_ERROR_WITHOUT_CHOICE,
                        state = State.PAYMENT_SUBSCRIPTION_CHECK_ERROR_FROM_SAVED_SBP,
                        payload = PaymentErrorPayload(
                            rocketPurchaseOption,
                            sberPayController.isSberInstalled,
                            defaultPaymentOption.payment_system_account
                        )
                    )

                    rocketPaymentSubscriptionInteractor.checkErrorSectionImpression(
                        rocketPurchaseOption, defaultPaymentOption, strings.getString(R.string.rocket_payment_title)
                    )
                    // This is the only content-specific impression here, and it takes no
                    // arguments.
                    rocketPaymentContentInteractor.paymentExistingSbpImpression()

                    // As with subscriptions, the state request follows the impressions.
                    repository.request(parameters)
                }
            }
        }
    }
}
